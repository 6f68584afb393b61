/*
 * Pairs a robospice RequestStatus with a progress value.
 */
package unnamed;

import com.octo.android.robospice.request.listener.RequestStatus;

public class RequestProgress {
   private RequestStatus status;
   private float progress;

   public RequestProgress(RequestStatus status) {
      // Progress starts at 0 when only a status is given.
      this(status, 0.0F);
   }

   public RequestProgress(RequestStatus status, float progress) {
      this.status = status;
      this.progress = progress;
   }

   public RequestStatus getStatus() {
      return this.status;
   }
}

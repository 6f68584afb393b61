/*
 * Callback that receives a RequestProgress through its single onResult method.
 */
package unnamed;

public interface ResultCallback2 {

	void onResult(RequestProgress requestProgress);

}

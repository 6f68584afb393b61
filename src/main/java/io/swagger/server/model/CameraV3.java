/*
 * Holds one camera record as a mutable set of nullable fields that Gson maps to and from JSON
 * through the snake_case key in each @SerializedName, while the Swagger annotation exposes each
 * getter as a model property. Every instance field starts as null, so a key missing from the
 * incoming JSON leaves its field null, and callers must check each boxed value before unboxing it.
 * Values come from Gson, from the plain setters, or from the fluent methods that return this so
 * calls can be chained. The nested KindEnum has its own Gson adapter, so the kind is sent as its
 * lowercase text. equals, hashCode and toString each go through the same full list of fields in
 * declaration order, so a new field has to be added to all three.
 */
package io.swagger.server.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.swagger.annotations.ApiModelProperty;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class CameraV3 implements Serializable {
  /**
   * Fixed stream version for Java serialization; if this number changes, streams written under the
   * old value fail to deserialize with InvalidClassException.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Gets or Sets kind
   */
  @JsonAdapter(KindEnum.Adapter.class)
  public enum KindEnum {
    VIOLET("violet"),

    ROSE("rose");

    /**
     * The wire text for the constant; fromValue compares against it, Adapter.write emits it and
     * toString returns it.
     */
    private String value;

    KindEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      // Returns the wire text rather than name(), so CameraV3.toString prints "kind: rose" for
      // ROSE rather than "kind: ROSE".
      return String.valueOf(value);
    }

    /**
     * Scans values() in declaration order and returns the first exact, case-sensitive match, so
     * "rose" gives ROSE but "Rose" or "ROSE" gives null; a null text also gives null, because
     * equals(null) is false. An unknown kind therefore becomes null instead of raising an
     * exception.
     */
    public static KindEnum fromValue(String text) {
      for (KindEnum b : KindEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<KindEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final KindEnum enumeration) throws IOException {
        // Writes the constant's text as a JSON string value, e.g. ROSE is written as "rose".
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public KindEnum read(final JsonReader jsonReader) throws IOException {
        // Gson's nextString also accepts a numeric token and returns it as text, so a JSON 5 is
        // read as "5" and then matches no constant.
        String value = String.valueOf(jsonReader.nextString());
        // Text that matches no constant becomes a null kind, so parsing goes on and the caller
        // sees kind == null rather than an error.
        return KindEnum.fromValue(value);
      }
    }
  }

  /**
   * Gson matches the JSON key in the annotation, not the Java field name, for both reading and
   * writing; renaming the field leaves the JSON unchanged, but editing the annotation string
   * changes the wire format.
   */
  @SerializedName("uid")
  private String uid = null;

  @SerializedName("kind")
  private KindEnum kind = null;

  @SerializedName("sn")
  private String sn = null;

  @SerializedName("ip")
  private String ip = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("mac")
  private String mac = null;

  @SerializedName("model")
  private String model = null;

  @SerializedName("vendor")
  private String vendor = null;

  /**
   * The annotation bridges naming styles: JSON "agent_version" fills agentVersion, and the same
   * key is written back on output.
   */
  @SerializedName("agent_version")
  private String agentVersion = null;

  @SerializedName("firmware_version")
  private String firmwareVersion = null;

  /**
   * Boxed Boolean has three states: true, false, and null for a key that was absent; unboxing a
   * null into a boolean throws NullPointerException.
   */
  @SerializedName("is_online")
  private Boolean isOnline = null;

  /**
   * dvr_id is held in a Long while dvr_camera_id below is held in an Integer, so the two
   * identifiers do not share the same numeric range.
   */
  @SerializedName("dvr_id")
  private Long dvrId = null;

  @SerializedName("dvr_camera_id")
  private Integer dvrCameraId = null;

  @SerializedName("platform")
  private CameraPlatform platform = null;

  /**
   * registeredAt, offlineSince, aliveSince and deadSince are all kept as Double exactly as
   * received; nothing in this class converts them or checks them against each other.
   */
  @SerializedName("registered_at")
  private Double registeredAt = null;

  /**
   * Stored as received; nothing here applies the offset to the Double timestamps.
   */
  @SerializedName("utc_offset")
  private Integer utcOffset = null;

  @SerializedName("offline_since")
  private Double offlineSince = null;

  @SerializedName("is_alive")
  private Boolean isAlive = null;

  @SerializedName("alive_since")
  private Double aliveSince = null;

  @SerializedName("dead_since")
  private Double deadSince = null;

  @SerializedName("memory_card_state")
  private CameraMemoryCardState memoryCardState = null;

  /**
   * Declared as Object, so under Gson's default settings a JSON object here becomes a map, an
   * array becomes a list, and a number becomes a Double; code reading it has to check the runtime
   * type.
   */
  @SerializedName("scheduled_state")
  private Object scheduledState = null;

  @SerializedName("rtsp_url")
  private String rtspUrl = null;

  /**
   * Stays null until channels, setChannels or addChannelsItem runs, so an absent "channels" key
   * (null) is distinct from an empty JSON array (empty list).
   */
  @SerializedName("channels")
  private java.util.List<CameraChannel> channels = null;

  @SerializedName("address")
  private String address = null;

  @SerializedName("is_published")
  private Boolean isPublished = null;

  @SerializedName("is_ondemand_live")
  private Boolean isOndemandLive = null;

  @SerializedName("camera_move_detection_enabled")
  private Boolean cameraMoveDetectionEnabled = null;

  @SerializedName("license_plate_detection_enabled")
  private Boolean licensePlateDetectionEnabled = null;

  @SerializedName("face_detection_enabled")
  private Boolean faceDetectionEnabled = null;

  @SerializedName("low_traffic_mode_enabled")
  private Boolean lowTrafficModeEnabled = null;

  @SerializedName("low_traffic_mode_fpm")
  private Integer lowTrafficModeFpm = null;

  @SerializedName("low_traffic_mode_live")
  private Boolean lowTrafficModeLive = null;

  @SerializedName("public_token")
  private String publicToken = null;

  @SerializedName("public_index")
  private Boolean publicIndex = null;

  @SerializedName("short_link")
  private String shortLink = null;

  @SerializedName("location")
  private CameraLocation location = null;

  @SerializedName("synchronization")
  private Boolean synchronization = null;

  @SerializedName("mp4_url")
  private String mp4Url = null;

  @SerializedName("proto_https_url")
  private String protoHttpsUrl = null;

  @SerializedName("screenshot")
  private CameraScreenshots screenshot = null;

  @SerializedName("data_center")
  private DataCenter dataCenter = null;

  @SerializedName("streamer_token")
  private String streamerToken = null;

  @SerializedName("cdn_token")
  private String cdnToken = null;

  @SerializedName("utoken")
  private String utoken = null;

  @SerializedName("share")
  private CameraIndexShare share = null;

  @SerializedName("favorite")
  private Boolean favorite = null;

  /**
   * Fluent form of setUid: it sets the field and returns this, so a record can be built in one
   * expression such as new CameraV3().uid("a").kind(KindEnum.ROSE).ip("x").
   */
  public CameraV3 uid(String uid) {
    this.uid = uid;
    return this;
  }

   /**
   * Get uid
   * @return uid
  **/
  @ApiModelProperty
  public String getUid() {
    return uid;
  }

  /**
   * Gson reads and writes the fields directly, not through these setters, so logic added to a
   * setter will not run while JSON is parsed.
   */
  public void setUid(String uid) {
    this.uid = uid;
  }

  public CameraV3 kind(KindEnum kind) {
    this.kind = kind;
    return this;
  }

   /**
   * Get kind
   * @return kind
  **/
  @ApiModelProperty
  public KindEnum getKind() {
    return kind;
  }

  public void setKind(KindEnum kind) {
    this.kind = kind;
  }

  public CameraV3 sn(String sn) {
    this.sn = sn;
    return this;
  }

   /**
   * Get sn
   * @return sn
  **/
  @ApiModelProperty
  public String getSn() {
    return sn;
  }

  public void setSn(String sn) {
    this.sn = sn;
  }

  public CameraV3 ip(String ip) {
    this.ip = ip;
    return this;
  }

   /**
   * Get ip
   * @return ip
  **/
  @ApiModelProperty
  public String getIp() {
    return ip;
  }

  public void setIp(String ip) {
    this.ip = ip;
  }

  public CameraV3 name(String name) {
    this.name = name;
    return this;
  }

   /**
   * Get name
   * @return name
  **/
  @ApiModelProperty
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public CameraV3 mac(String mac) {
    this.mac = mac;
    return this;
  }

   /**
   * Get mac
   * @return mac
  **/
  @ApiModelProperty
  public String getMac() {
    return mac;
  }

  public void setMac(String mac) {
    this.mac = mac;
  }

  public CameraV3 model(String model) {
    this.model = model;
    return this;
  }

   /**
   * Get model
   * @return model
  **/
  @ApiModelProperty
  public String getModel() {
    return model;
  }

  public void setModel(String model) {
    this.model = model;
  }

  public CameraV3 vendor(String vendor) {
    this.vendor = vendor;
    return this;
  }

   /**
   * Get vendor
   * @return vendor
  **/
  @ApiModelProperty
  public String getVendor() {
    return vendor;
  }

  public void setVendor(String vendor) {
    this.vendor = vendor;
  }

  public CameraV3 agentVersion(String agentVersion) {
    this.agentVersion = agentVersion;
    return this;
  }

   /**
   * Get agentVersion
   * @return agentVersion
  **/
  @ApiModelProperty
  public String getAgentVersion() {
    return agentVersion;
  }

  public void setAgentVersion(String agentVersion) {
    this.agentVersion = agentVersion;
  }

  public CameraV3 firmwareVersion(String firmwareVersion) {
    this.firmwareVersion = firmwareVersion;
    return this;
  }

   /**
   * Get firmwareVersion
   * @return firmwareVersion
  **/
  @ApiModelProperty
  public String getFirmwareVersion() {
    return firmwareVersion;
  }

  public void setFirmwareVersion(String firmwareVersion) {
    this.firmwareVersion = firmwareVersion;
  }

  public CameraV3 isOnline(Boolean isOnline) {
    this.isOnline = isOnline;
    return this;
  }

   /**
   * Get isOnline
   * @return isOnline
  **/
  @ApiModelProperty
  public Boolean isIsOnline() {
    // The Boolean getters use the is prefix on the field name as it stands, and they return null
    // rather than false when the value was never set.
    return isOnline;
  }

  public void setIsOnline(Boolean isOnline) {
    this.isOnline = isOnline;
  }

  /**
   * Any Long is accepted as is, including null, which clears a value set earlier.
   */
  public CameraV3 dvrId(Long dvrId) {
    this.dvrId = dvrId;
    return this;
  }

   /**
   * Get dvrId
   * @return dvrId
  **/
  @ApiModelProperty
  public Long getDvrId() {
    return dvrId;
  }

  public void setDvrId(Long dvrId) {
    this.dvrId = dvrId;
  }

  public CameraV3 dvrCameraId(Integer dvrCameraId) {
    this.dvrCameraId = dvrCameraId;
    return this;
  }

   /**
   * Get dvrCameraId
   * @return dvrCameraId
  **/
  @ApiModelProperty
  public Integer getDvrCameraId() {
    return dvrCameraId;
  }

  public void setDvrCameraId(Integer dvrCameraId) {
    this.dvrCameraId = dvrCameraId;
  }

  public CameraV3 platform(CameraPlatform platform) {
    this.platform = platform;
    return this;
  }

   /**
   * Get platform
   * @return platform
  **/
  @ApiModelProperty
  public CameraPlatform getPlatform() {
    return platform;
  }

  public void setPlatform(CameraPlatform platform) {
    this.platform = platform;
  }

  public CameraV3 registeredAt(Double registeredAt) {
    this.registeredAt = registeredAt;
    return this;
  }

   /**
   * Get registeredAt
   * @return registeredAt
  **/
  @ApiModelProperty
  public Double getRegisteredAt() {
    return registeredAt;
  }

  public void setRegisteredAt(Double registeredAt) {
    this.registeredAt = registeredAt;
  }

  public CameraV3 utcOffset(Integer utcOffset) {
    this.utcOffset = utcOffset;
    return this;
  }

   /**
   * Get utcOffset
   * @return utcOffset
  **/
  @ApiModelProperty
  public Integer getUtcOffset() {
    return utcOffset;
  }

  public void setUtcOffset(Integer utcOffset) {
    this.utcOffset = utcOffset;
  }

  public CameraV3 offlineSince(Double offlineSince) {
    this.offlineSince = offlineSince;
    return this;
  }

   /**
   * Get offlineSince
   * @return offlineSince
  **/
  @ApiModelProperty
  public Double getOfflineSince() {
    return offlineSince;
  }

  public void setOfflineSince(Double offlineSince) {
    this.offlineSince = offlineSince;
  }

  public CameraV3 isAlive(Boolean isAlive) {
    this.isAlive = isAlive;
    return this;
  }

   /**
   * Get isAlive
   * @return isAlive
  **/
  @ApiModelProperty
  public Boolean isIsAlive() {
    return isAlive;
  }

  public void setIsAlive(Boolean isAlive) {
    this.isAlive = isAlive;
  }

  public CameraV3 aliveSince(Double aliveSince) {
    this.aliveSince = aliveSince;
    return this;
  }

   /**
   * Get aliveSince
   * @return aliveSince
  **/
  @ApiModelProperty
  public Double getAliveSince() {
    return aliveSince;
  }

  public void setAliveSince(Double aliveSince) {
    this.aliveSince = aliveSince;
  }

  public CameraV3 deadSince(Double deadSince) {
    this.deadSince = deadSince;
    return this;
  }

   /**
   * Get deadSince
   * @return deadSince
  **/
  @ApiModelProperty
  public Double getDeadSince() {
    return deadSince;
  }

  public void setDeadSince(Double deadSince) {
    this.deadSince = deadSince;
  }

  /**
   * Stores the reference passed in; the nested object is shared with the caller, not copied.
   */
  public CameraV3 memoryCardState(CameraMemoryCardState memoryCardState) {
    this.memoryCardState = memoryCardState;
    return this;
  }

   /**
   * Get memoryCardState
   * @return memoryCardState
  **/
  @ApiModelProperty
  public CameraMemoryCardState getMemoryCardState() {
    return memoryCardState;
  }

  public void setMemoryCardState(CameraMemoryCardState memoryCardState) {
    this.memoryCardState = memoryCardState;
  }

  /**
   * Accepts any object; equals and hashCode later rely on that object's own equals and hashCode.
   */
  public CameraV3 scheduledState(Object scheduledState) {
    this.scheduledState = scheduledState;
    return this;
  }

   /**
   * Get scheduledState
   * @return scheduledState
  **/
  @ApiModelProperty
  public Object getScheduledState() {
    return scheduledState;
  }

  public void setScheduledState(Object scheduledState) {
    this.scheduledState = scheduledState;
  }

  public CameraV3 rtspUrl(String rtspUrl) {
    this.rtspUrl = rtspUrl;
    return this;
  }

   /**
   * Get rtspUrl
   * @return rtspUrl
  **/
  @ApiModelProperty
  public String getRtspUrl() {
    return rtspUrl;
  }

  public void setRtspUrl(String rtspUrl) {
    this.rtspUrl = rtspUrl;
  }

  /**
   * Stores the caller's list reference without copying, so later changes the caller makes to that
   * list show up in this record, and addChannelsItem appends to that same list.
   */
  public CameraV3 channels(java.util.List<CameraChannel> channels) {
    this.channels = channels;
    return this;
  }

  public CameraV3 addChannelsItem(CameraChannel channelsItem) {
    // Creates the list on the first add, so a fresh record can be filled item by item; two calls
    // on a new object leave an ArrayList of size 2.
    if (this.channels == null) {
      this.channels = new ArrayList<CameraChannel>();
    }
    // Appends to whatever list is held, including one passed in earlier through channels or
    // setChannels, so the add follows that list's own rules.
    this.channels.add(channelsItem);
    return this;
  }

   /**
   * Get channels
   * @return channels
  **/
  @ApiModelProperty
  public java.util.List<CameraChannel> getChannels() {
    // Returns the live list, or null if no channel was ever set or added; changes made through the
    // returned list change this record.
    return channels;
  }

  /**
   * Same effect as channels() but without chaining; passing null drops the list, and the next
   * addChannelsItem starts a new one.
   */
  public void setChannels(java.util.List<CameraChannel> channels) {
    this.channels = channels;
  }

  public CameraV3 address(String address) {
    this.address = address;
    return this;
  }

   /**
   * Get address
   * @return address
  **/
  @ApiModelProperty
  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public CameraV3 isPublished(Boolean isPublished) {
    this.isPublished = isPublished;
    return this;
  }

   /**
   * Get isPublished
   * @return isPublished
  **/
  @ApiModelProperty
  public Boolean isIsPublished() {
    return isPublished;
  }

  public void setIsPublished(Boolean isPublished) {
    this.isPublished = isPublished;
  }

  public CameraV3 isOndemandLive(Boolean isOndemandLive) {
    this.isOndemandLive = isOndemandLive;
    return this;
  }

   /**
   * Get isOndemandLive
   * @return isOndemandLive
  **/
  @ApiModelProperty
  public Boolean isIsOndemandLive() {
    return isOndemandLive;
  }

  public void setIsOndemandLive(Boolean isOndemandLive) {
    this.isOndemandLive = isOndemandLive;
  }

  public CameraV3 cameraMoveDetectionEnabled(Boolean cameraMoveDetectionEnabled) {
    this.cameraMoveDetectionEnabled = cameraMoveDetectionEnabled;
    return this;
  }

   /**
   * Get cameraMoveDetectionEnabled
   * @return cameraMoveDetectionEnabled
  **/
  @ApiModelProperty
  public Boolean isCameraMoveDetectionEnabled() {
    return cameraMoveDetectionEnabled;
  }

  public void setCameraMoveDetectionEnabled(Boolean cameraMoveDetectionEnabled) {
    this.cameraMoveDetectionEnabled = cameraMoveDetectionEnabled;
  }

  public CameraV3 licensePlateDetectionEnabled(Boolean licensePlateDetectionEnabled) {
    this.licensePlateDetectionEnabled = licensePlateDetectionEnabled;
    return this;
  }

   /**
   * Get licensePlateDetectionEnabled
   * @return licensePlateDetectionEnabled
  **/
  @ApiModelProperty
  public Boolean isLicensePlateDetectionEnabled() {
    return licensePlateDetectionEnabled;
  }

  public void setLicensePlateDetectionEnabled(Boolean licensePlateDetectionEnabled) {
    this.licensePlateDetectionEnabled = licensePlateDetectionEnabled;
  }

  public CameraV3 faceDetectionEnabled(Boolean faceDetectionEnabled) {
    this.faceDetectionEnabled = faceDetectionEnabled;
    return this;
  }

   /**
   * Get faceDetectionEnabled
   * @return faceDetectionEnabled
  **/
  @ApiModelProperty
  public Boolean isFaceDetectionEnabled() {
    return faceDetectionEnabled;
  }

  public void setFaceDetectionEnabled(Boolean faceDetectionEnabled) {
    this.faceDetectionEnabled = faceDetectionEnabled;
  }

  public CameraV3 lowTrafficModeEnabled(Boolean lowTrafficModeEnabled) {
    this.lowTrafficModeEnabled = lowTrafficModeEnabled;
    return this;
  }

   /**
   * Get lowTrafficModeEnabled
   * @return lowTrafficModeEnabled
  **/
  @ApiModelProperty
  public Boolean isLowTrafficModeEnabled() {
    return lowTrafficModeEnabled;
  }

  public void setLowTrafficModeEnabled(Boolean lowTrafficModeEnabled) {
    this.lowTrafficModeEnabled = lowTrafficModeEnabled;
  }

  /**
   * Kept as a boxed Integer, so null (not set) stays distinct from 0; nothing here checks its
   * range or ties it to lowTrafficModeEnabled.
   */
  public CameraV3 lowTrafficModeFpm(Integer lowTrafficModeFpm) {
    this.lowTrafficModeFpm = lowTrafficModeFpm;
    return this;
  }

   /**
   * Get lowTrafficModeFpm
   * @return lowTrafficModeFpm
  **/
  @ApiModelProperty
  public Integer getLowTrafficModeFpm() {
    return lowTrafficModeFpm;
  }

  public void setLowTrafficModeFpm(Integer lowTrafficModeFpm) {
    this.lowTrafficModeFpm = lowTrafficModeFpm;
  }

  public CameraV3 lowTrafficModeLive(Boolean lowTrafficModeLive) {
    this.lowTrafficModeLive = lowTrafficModeLive;
    return this;
  }

   /**
   * Get lowTrafficModeLive
   * @return lowTrafficModeLive
  **/
  @ApiModelProperty
  public Boolean isLowTrafficModeLive() {
    return lowTrafficModeLive;
  }

  public void setLowTrafficModeLive(Boolean lowTrafficModeLive) {
    this.lowTrafficModeLive = lowTrafficModeLive;
  }

  public CameraV3 publicToken(String publicToken) {
    this.publicToken = publicToken;
    return this;
  }

   /**
   * Get publicToken
   * @return publicToken
  **/
  @ApiModelProperty
  public String getPublicToken() {
    return publicToken;
  }

  public void setPublicToken(String publicToken) {
    this.publicToken = publicToken;
  }

  public CameraV3 publicIndex(Boolean publicIndex) {
    this.publicIndex = publicIndex;
    return this;
  }

   /**
   * Get publicIndex
   * @return publicIndex
  **/
  @ApiModelProperty
  public Boolean isPublicIndex() {
    return publicIndex;
  }

  public void setPublicIndex(Boolean publicIndex) {
    this.publicIndex = publicIndex;
  }

  public CameraV3 shortLink(String shortLink) {
    this.shortLink = shortLink;
    return this;
  }

   /**
   * Get shortLink
   * @return shortLink
  **/
  @ApiModelProperty
  public String getShortLink() {
    return shortLink;
  }

  public void setShortLink(String shortLink) {
    this.shortLink = shortLink;
  }

  public CameraV3 location(CameraLocation location) {
    this.location = location;
    return this;
  }

   /**
   * Get location
   * @return location
  **/
  @ApiModelProperty
  public CameraLocation getLocation() {
    return location;
  }

  public void setLocation(CameraLocation location) {
    this.location = location;
  }

  /**
   * A fluent setter like the rest; it never reads the other fields, so no combination of flags is
   * enforced here.
   */
  public CameraV3 synchronization(Boolean synchronization) {
    this.synchronization = synchronization;
    return this;
  }

   /**
   * Get synchronization
   * @return synchronization
  **/
  @ApiModelProperty
  public Boolean isSynchronization() {
    return synchronization;
  }

  public void setSynchronization(Boolean synchronization) {
    this.synchronization = synchronization;
  }

  public CameraV3 mp4Url(String mp4Url) {
    this.mp4Url = mp4Url;
    return this;
  }

   /**
   * Get mp4Url
   * @return mp4Url
  **/
  @ApiModelProperty
  public String getMp4Url() {
    return mp4Url;
  }

  public void setMp4Url(String mp4Url) {
    this.mp4Url = mp4Url;
  }

  public CameraV3 protoHttpsUrl(String protoHttpsUrl) {
    this.protoHttpsUrl = protoHttpsUrl;
    return this;
  }

   /**
   * Get protoHttpsUrl
   * @return protoHttpsUrl
  **/
  @ApiModelProperty
  public String getProtoHttpsUrl() {
    return protoHttpsUrl;
  }

  public void setProtoHttpsUrl(String protoHttpsUrl) {
    this.protoHttpsUrl = protoHttpsUrl;
  }

  public CameraV3 screenshot(CameraScreenshots screenshot) {
    this.screenshot = screenshot;
    return this;
  }

   /**
   * Get screenshot
   * @return screenshot
  **/
  @ApiModelProperty
  public CameraScreenshots getScreenshot() {
    return screenshot;
  }

  public void setScreenshot(CameraScreenshots screenshot) {
    this.screenshot = screenshot;
  }

  public CameraV3 dataCenter(DataCenter dataCenter) {
    this.dataCenter = dataCenter;
    return this;
  }

   /**
   * Get dataCenter
   * @return dataCenter
  **/
  @ApiModelProperty
  public DataCenter getDataCenter() {
    return dataCenter;
  }

  public void setDataCenter(DataCenter dataCenter) {
    this.dataCenter = dataCenter;
  }

  public CameraV3 streamerToken(String streamerToken) {
    this.streamerToken = streamerToken;
    return this;
  }

   /**
   * Get streamerToken
   * @return streamerToken
  **/
  @ApiModelProperty
  public String getStreamerToken() {
    return streamerToken;
  }

  public void setStreamerToken(String streamerToken) {
    this.streamerToken = streamerToken;
  }

  public CameraV3 cdnToken(String cdnToken) {
    this.cdnToken = cdnToken;
    return this;
  }

   /**
   * Get cdnToken
   * @return cdnToken
  **/
  @ApiModelProperty
  public String getCdnToken() {
    return cdnToken;
  }

  public void setCdnToken(String cdnToken) {
    this.cdnToken = cdnToken;
  }

  public CameraV3 utoken(String utoken) {
    this.utoken = utoken;
    return this;
  }

   /**
   * Get utoken
   * @return utoken
  **/
  @ApiModelProperty
  public String getUtoken() {
    return utoken;
  }

  public void setUtoken(String utoken) {
    this.utoken = utoken;
  }

  /**
   * Stores the share object by reference, like the other nested model types.
   */
  public CameraV3 share(CameraIndexShare share) {
    this.share = share;
    return this;
  }

   /**
   * Get share
   * @return share
  **/
  @ApiModelProperty
  public CameraIndexShare getShare() {
    return share;
  }

  public void setShare(CameraIndexShare share) {
    this.share = share;
  }

  /**
   * The last fluent setter; favorite is also the last field in equals, hashCode and toString,
   * which keep declaration order.
   */
  public CameraV3 favorite(Boolean favorite) {
    this.favorite = favorite;
    return this;
  }

   /**
   * Get favorite
   * @return favorite
  **/
  @ApiModelProperty
  public Boolean isFavorite() {
    return favorite;
  }

  public void setFavorite(Boolean favorite) {
    this.favorite = favorite;
  }


  /**
   * Two records are equal only when every one of the listed fields is equal, so two objects with
   * the same uid but any other difference are not equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so an instance of a subclass is never equal to a plain
    // CameraV3, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CameraV3 cameraV3 = (CameraV3) o;
    // Objects.equals treats two nulls as equal and otherwise calls equals on the left value;
    // Double fields follow Double.equals, so NaN equals NaN while 0.0 and -0.0 differ; channels
    // compares lists element by element in order; the chain stops at the first mismatch.
    return Objects.equals(this.uid, cameraV3.uid) &&
        Objects.equals(this.kind, cameraV3.kind) &&
        Objects.equals(this.sn, cameraV3.sn) &&
        Objects.equals(this.ip, cameraV3.ip) &&
        Objects.equals(this.name, cameraV3.name) &&
        Objects.equals(this.mac, cameraV3.mac) &&
        Objects.equals(this.model, cameraV3.model) &&
        Objects.equals(this.vendor, cameraV3.vendor) &&
        Objects.equals(this.agentVersion, cameraV3.agentVersion) &&
        Objects.equals(this.firmwareVersion, cameraV3.firmwareVersion) &&
        Objects.equals(this.isOnline, cameraV3.isOnline) &&
        Objects.equals(this.dvrId, cameraV3.dvrId) &&
        Objects.equals(this.dvrCameraId, cameraV3.dvrCameraId) &&
        Objects.equals(this.platform, cameraV3.platform) &&
        Objects.equals(this.registeredAt, cameraV3.registeredAt) &&
        Objects.equals(this.utcOffset, cameraV3.utcOffset) &&
        Objects.equals(this.offlineSince, cameraV3.offlineSince) &&
        Objects.equals(this.isAlive, cameraV3.isAlive) &&
        Objects.equals(this.aliveSince, cameraV3.aliveSince) &&
        Objects.equals(this.deadSince, cameraV3.deadSince) &&
        Objects.equals(this.memoryCardState, cameraV3.memoryCardState) &&
        Objects.equals(this.scheduledState, cameraV3.scheduledState) &&
        Objects.equals(this.rtspUrl, cameraV3.rtspUrl) &&
        Objects.equals(this.channels, cameraV3.channels) &&
        Objects.equals(this.address, cameraV3.address) &&
        Objects.equals(this.isPublished, cameraV3.isPublished) &&
        Objects.equals(this.isOndemandLive, cameraV3.isOndemandLive) &&
        Objects.equals(this.cameraMoveDetectionEnabled, cameraV3.cameraMoveDetectionEnabled) &&
        Objects.equals(this.licensePlateDetectionEnabled, cameraV3.licensePlateDetectionEnabled) &&
        Objects.equals(this.faceDetectionEnabled, cameraV3.faceDetectionEnabled) &&
        Objects.equals(this.lowTrafficModeEnabled, cameraV3.lowTrafficModeEnabled) &&
        Objects.equals(this.lowTrafficModeFpm, cameraV3.lowTrafficModeFpm) &&
        Objects.equals(this.lowTrafficModeLive, cameraV3.lowTrafficModeLive) &&
        Objects.equals(this.publicToken, cameraV3.publicToken) &&
        Objects.equals(this.publicIndex, cameraV3.publicIndex) &&
        Objects.equals(this.shortLink, cameraV3.shortLink) &&
        Objects.equals(this.location, cameraV3.location) &&
        Objects.equals(this.synchronization, cameraV3.synchronization) &&
        Objects.equals(this.mp4Url, cameraV3.mp4Url) &&
        Objects.equals(this.protoHttpsUrl, cameraV3.protoHttpsUrl) &&
        Objects.equals(this.screenshot, cameraV3.screenshot) &&
        Objects.equals(this.dataCenter, cameraV3.dataCenter) &&
        Objects.equals(this.streamerToken, cameraV3.streamerToken) &&
        Objects.equals(this.cdnToken, cameraV3.cdnToken) &&
        Objects.equals(this.utoken, cameraV3.utoken) &&
        Objects.equals(this.share, cameraV3.share) &&
        Objects.equals(this.favorite, cameraV3.favorite);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, which keeps the rule that equal objects have
    // equal hash codes; a field added to equals but not here still keeps that rule, while one
    // added here but not to equals breaks it. The value depends on argument order, and every
    // record with all fields null hashes to the same number.
    return Objects.hash(uid, kind, sn, ip, name, mac, model, vendor, agentVersion, firmwareVersion, isOnline, dvrId, dvrCameraId, platform, registeredAt, utcOffset, offlineSince, isAlive, aliveSince, deadSince, memoryCardState, scheduledState, rtspUrl, channels, address, isPublished, isOndemandLive, cameraMoveDetectionEnabled, licensePlateDetectionEnabled, faceDetectionEnabled, lowTrafficModeEnabled, lowTrafficModeFpm, lowTrafficModeLive, publicToken, publicIndex, shortLink, location, synchronization, mp4Url, protoHttpsUrl, screenshot, dataCenter, streamerToken, cdnToken, utoken, share, favorite);
  }


  @Override
  public String toString() {
    // Builds a multi-line dump: a header line, then one "    name: value" line per field in
    // declaration order, then a closing brace with no trailing newline.
    StringBuilder sb = new StringBuilder();
    sb.append("class CameraV3 {\n");
    // Every value goes through toIndentedString, so null fields print as null and nested
    // multi-line values stay aligned under their label.
    sb.append("    uid: ").append(toIndentedString(uid)).append("\n");
    // KindEnum.toString returns its wire text, so this line reads "kind: violet" or "kind: rose".
    sb.append("    kind: ").append(toIndentedString(kind)).append("\n");
    sb.append("    sn: ").append(toIndentedString(sn)).append("\n");
    sb.append("    ip: ").append(toIndentedString(ip)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    mac: ").append(toIndentedString(mac)).append("\n");
    sb.append("    model: ").append(toIndentedString(model)).append("\n");
    sb.append("    vendor: ").append(toIndentedString(vendor)).append("\n");
    sb.append("    agentVersion: ").append(toIndentedString(agentVersion)).append("\n");
    sb.append("    firmwareVersion: ").append(toIndentedString(firmwareVersion)).append("\n");
    sb.append("    isOnline: ").append(toIndentedString(isOnline)).append("\n");
    sb.append("    dvrId: ").append(toIndentedString(dvrId)).append("\n");
    sb.append("    dvrCameraId: ").append(toIndentedString(dvrCameraId)).append("\n");
    sb.append("    platform: ").append(toIndentedString(platform)).append("\n");
    sb.append("    registeredAt: ").append(toIndentedString(registeredAt)).append("\n");
    sb.append("    utcOffset: ").append(toIndentedString(utcOffset)).append("\n");
    sb.append("    offlineSince: ").append(toIndentedString(offlineSince)).append("\n");
    sb.append("    isAlive: ").append(toIndentedString(isAlive)).append("\n");
    sb.append("    aliveSince: ").append(toIndentedString(aliveSince)).append("\n");
    sb.append("    deadSince: ").append(toIndentedString(deadSince)).append("\n");
    sb.append("    memoryCardState: ").append(toIndentedString(memoryCardState)).append("\n");
    // For a map or list produced by Gson, this prints that structure's own toString.
    sb.append("    scheduledState: ").append(toIndentedString(scheduledState)).append("\n");
    sb.append("    rtspUrl: ").append(toIndentedString(rtspUrl)).append("\n");
    // A list prints through its own toString, e.g. [a, b]; each embedded newline from an element's
    // toString is indented by toIndentedString.
    sb.append("    channels: ").append(toIndentedString(channels)).append("\n");
    sb.append("    address: ").append(toIndentedString(address)).append("\n");
    sb.append("    isPublished: ").append(toIndentedString(isPublished)).append("\n");
    sb.append("    isOndemandLive: ").append(toIndentedString(isOndemandLive)).append("\n");
    sb.append("    cameraMoveDetectionEnabled: ").append(toIndentedString(cameraMoveDetectionEnabled)).append("\n");
    sb.append("    licensePlateDetectionEnabled: ").append(toIndentedString(licensePlateDetectionEnabled)).append("\n");
    sb.append("    faceDetectionEnabled: ").append(toIndentedString(faceDetectionEnabled)).append("\n");
    sb.append("    lowTrafficModeEnabled: ").append(toIndentedString(lowTrafficModeEnabled)).append("\n");
    sb.append("    lowTrafficModeFpm: ").append(toIndentedString(lowTrafficModeFpm)).append("\n");
    sb.append("    lowTrafficModeLive: ").append(toIndentedString(lowTrafficModeLive)).append("\n");
    sb.append("    publicToken: ").append(toIndentedString(publicToken)).append("\n");
    sb.append("    publicIndex: ").append(toIndentedString(publicIndex)).append("\n");
    sb.append("    shortLink: ").append(toIndentedString(shortLink)).append("\n");
    sb.append("    location: ").append(toIndentedString(location)).append("\n");
    sb.append("    synchronization: ").append(toIndentedString(synchronization)).append("\n");
    sb.append("    mp4Url: ").append(toIndentedString(mp4Url)).append("\n");
    sb.append("    protoHttpsUrl: ").append(toIndentedString(protoHttpsUrl)).append("\n");
    sb.append("    screenshot: ").append(toIndentedString(screenshot)).append("\n");
    sb.append("    dataCenter: ").append(toIndentedString(dataCenter)).append("\n");
    sb.append("    streamerToken: ").append(toIndentedString(streamerToken)).append("\n");
    sb.append("    cdnToken: ").append(toIndentedString(cdnToken)).append("\n");
    sb.append("    utoken: ").append(toIndentedString(utoken)).append("\n");
    sb.append("    share: ").append(toIndentedString(share)).append("\n");
    sb.append("    favorite: ").append(toIndentedString(favorite)).append("\n");
    // The closing brace has no indent, so when this record is nested in another model's toString,
    // the enclosing toIndentedString call indents it to line up with its label.
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Printing the literal "null" keeps toString from throwing on unset fields, which is the
    // normal state for most of them.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each newline but not before the first line, since that line follows
    // the label: "class X {\n    a: 1\n}" becomes "class X {\n        a: 1\n    }".
    return o.toString().replace("\n", "\n    ");
  }

}

/*
 * Carries one camera entry of a dashboard as Gson reads and writes it in JSON, with nested enums
 * limiting its choice fields to fixed strings. Each property has a getter, a setter and a fluent
 * method that sets the field and returns the same instance, so calls can be chained. Each enum
 * constant stores its JSON string in value: @SerializedName gives that mapping to Gson, and
 * fromValue and toString give it to other code. No field is validated or required, and every field
 * starts null.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class DashboardCamera implements Serializable {

    /**
     * Java serialization checks this number when it reads a stream back, so keeping it fixed lets
     * objects written earlier still load after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Type of the dvr_type field.
     */
    public enum DvrTypeEnum {
        @SerializedName("dvr")
        DVR("dvr"),

        @SerializedName("vms")
        VMS("vms");

        private final String value;

        DvrTypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /** The constant with this wire value, or null (also for null). */
        public static DvrTypeEnum fromValue(String text) {
            // The match is value.equals(text) on the constant's own string, never a call on text,
            // so a null argument ends the loop with no match and does not throw.
            for (DvrTypeEnum b : values()) {
                if (b.value.equals(text)) {
                    return b;
                }
            }
            return null;
        }

        @Override
        public String toString() {
            // Returns the JSON string, not the constant name, so logging or concatenation gives
            // "dvr" rather than "DVR".
            return value;
        }
    }

    /**
     * Type of the kind field. Gson accepts only the two strings below for it.
     */
    public enum KindEnum {
        @SerializedName("violet")
        VIOLET("violet"),

        @SerializedName("rose")
        ROSE("rose");

        private final String value;

        KindEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /** The constant with this wire value, or null (also for null). */
        public static KindEnum fromValue(String text) {
            for (KindEnum b : values()) {
                if (b.value.equals(text)) {
                    return b;
                }
            }
            return null;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    /**
     * Type of the transmissionMode field. It has three JSON strings: "always_on", "always_off" and
     * "schedule".
     */
    public enum ModeEnum {
        @SerializedName("always_on")
        ALWAYS_ON("always_on"),

        @SerializedName("always_off")
        ALWAYS_OFF("always_off"),

        @SerializedName("schedule")
        SCHEDULE("schedule");

        private final String value;

        ModeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /** The constant with this wire value, or null (also for null). */
        public static ModeEnum fromValue(String text) {
            for (ModeEnum b : values()) {
                if (b.value.equals(text)) {
                    return b;
                }
            }
            return null;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    /**
     * Holds the same three strings as ModeEnum, but it is a separate Java type, so a constant of
     * one can't be assigned where the other is expected.
     */
    public enum TransmissionModeEnum {
        @SerializedName("always_on")
        ALWAYS_ON("always_on"),

        @SerializedName("always_off")
        ALWAYS_OFF("always_off"),

        @SerializedName("schedule")
        SCHEDULE("schedule");

        private final String value;

        TransmissionModeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /** The constant with this wire value, or null (also for null). */
        public static TransmissionModeEnum fromValue(String text) {
            for (TransmissionModeEnum b : values()) {
                if (b.value.equals(text)) {
                    return b;
                }
            }
            return null;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    /**
     * Kept as a plain string. Its format is not checked here.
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

    /**
     * The Java name differs from the JSON key. Gson goes by the annotation, so renaming the field
     * leaves the JSON alone, but editing the annotation string changes the wire format.
     */
    @SerializedName("is_online")
    private Boolean isIsOnline = null;

    @SerializedName("is_alive")
    private Boolean isIsAlive = null;

    /**
     * A nested JSON object that Gson builds into a CameraScreenshots instance. It stays null when
     * the key is absent.
     */
    @SerializedName("screenshot")
    private CameraScreenshots screenshot = null;

    @SerializedName("cdn_token")
    private String cdnToken = null;

    /**
     * Declared as ModeEnum, so this field takes only the three ModeEnum strings.
     */
    @SerializedName("transmission_mode")
    private ModeEnum transmissionMode = null;

    @SerializedName("tariff_options")
    private TariffPlanOptionsStruct tariffOptions = null;

    @SerializedName("share")
    private CameraIndexShare share = null;

    /**
     * Declared as Object, so Gson fills it with generic maps, lists, numbers or strings rather
     * than a model class, and callers must check the runtime type before using it.
     */
    @SerializedName("scheduled_state")
    private Object scheduledState = null;

    @SerializedName("dvr_type")
    private DvrTypeEnum dvrType = null;

    @SerializedName("direct_access")
    private CameraDirectAccess directAccess = null;

    @SerializedName("is_favorite")
    private Boolean isFavorite = null;

    @ApiModelProperty
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Fluent form of setUid. For example, new DashboardCamera().uid("a").name("b") sets both
     * fields on one object.
     */
    public DashboardCamera uid(String uid) {
        this.uid = uid;
        return this;
    }

    @ApiModelProperty
    public KindEnum getKind() {
        return kind;
    }

    public void setKind(KindEnum kind) {
        this.kind = kind;
    }

    public DashboardCamera kind(KindEnum kind) {
        this.kind = kind;
        return this;
    }

    @ApiModelProperty
    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public DashboardCamera sn(String sn) {
        this.sn = sn;
        return this;
    }

    @ApiModelProperty
    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public DashboardCamera ip(String ip) {
        this.ip = ip;
        return this;
    }

    @ApiModelProperty
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DashboardCamera name(String name) {
        this.name = name;
        return this;
    }

    /**
     * Returns a Boolean that is null until set, and unboxing that null into a boolean throws
     * NullPointerException. The getter and the fluent setter share the name isIsOnline and differ
     * only by the argument, while the plain setter is setIsOnline.
     */
    @ApiModelProperty
    public Boolean isIsOnline() {
        return isIsOnline;
    }

    public void setIsOnline(Boolean isIsOnline) {
        this.isIsOnline = isIsOnline;
    }

    public DashboardCamera isIsOnline(Boolean isIsOnline) {
        this.isIsOnline = isIsOnline;
        return this;
    }

    /**
     * Also a nullable Boolean. The getter and fluent setter share the name isIsAlive, and the
     * plain setter is setIsAlive.
     */
    @ApiModelProperty
    public Boolean isIsAlive() {
        return isIsAlive;
    }

    public void setIsAlive(Boolean isIsAlive) {
        this.isIsAlive = isIsAlive;
    }

    public DashboardCamera isIsAlive(Boolean isIsAlive) {
        this.isIsAlive = isIsAlive;
        return this;
    }

    @ApiModelProperty
    public CameraScreenshots getScreenshot() {
        return screenshot;
    }

    public void setScreenshot(CameraScreenshots screenshot) {
        this.screenshot = screenshot;
    }

    public DashboardCamera screenshot(CameraScreenshots screenshot) {
        this.screenshot = screenshot;
        return this;
    }

    @ApiModelProperty
    public String getCdnToken() {
        return cdnToken;
    }

    public void setCdnToken(String cdnToken) {
        this.cdnToken = cdnToken;
    }

    public DashboardCamera cdnToken(String cdnToken) {
        this.cdnToken = cdnToken;
        return this;
    }

    /**
     * Typed ModeEnum, matching the field it returns.
     */
    @ApiModelProperty
    public ModeEnum getTransmissionMode() {
        return transmissionMode;
    }

    public void setTransmissionMode(ModeEnum transmissionMode) {
        this.transmissionMode = transmissionMode;
    }

    public DashboardCamera transmissionMode(ModeEnum transmissionMode) {
        this.transmissionMode = transmissionMode;
        return this;
    }

    @ApiModelProperty
    public TariffPlanOptionsStruct getTariffOptions() {
        return tariffOptions;
    }

    public void setTariffOptions(TariffPlanOptionsStruct tariffOptions) {
        this.tariffOptions = tariffOptions;
    }

    public DashboardCamera tariffOptions(TariffPlanOptionsStruct tariffOptions) {
        this.tariffOptions = tariffOptions;
        return this;
    }

    @ApiModelProperty
    public CameraIndexShare getShare() {
        return share;
    }

    public void setShare(CameraIndexShare share) {
        this.share = share;
    }

    public DashboardCamera share(CameraIndexShare share) {
        this.share = share;
        return this;
    }

    @ApiModelProperty
    public Object getScheduledState() {
        return scheduledState;
    }

    public void setScheduledState(Object scheduledState) {
        this.scheduledState = scheduledState;
    }

    public DashboardCamera scheduledState(Object scheduledState) {
        this.scheduledState = scheduledState;
        return this;
    }

    @ApiModelProperty
    public DvrTypeEnum getDvrType() {
        return dvrType;
    }

    public void setDvrType(DvrTypeEnum dvrType) {
        this.dvrType = dvrType;
    }

    public DashboardCamera dvrType(DvrTypeEnum dvrType) {
        this.dvrType = dvrType;
        return this;
    }

    @ApiModelProperty
    public CameraDirectAccess getDirectAccess() {
        return directAccess;
    }

    public void setDirectAccess(CameraDirectAccess directAccess) {
        this.directAccess = directAccess;
    }

    public DashboardCamera directAccess(CameraDirectAccess directAccess) {
        this.directAccess = directAccess;
        return this;
    }

    /**
     * The getter and the fluent setter share the name isFavorite. The plain setter is setFavorite,
     * with no "Is" in its name.
     */
    @ApiModelProperty
    public Boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(Boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public DashboardCamera isFavorite(Boolean isFavorite) {
        this.isFavorite = isFavorite;
        return this;
    }
}

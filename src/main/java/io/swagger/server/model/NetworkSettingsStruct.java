/*
 * Groups the settings of the lan and wlan interfaces into one Gson-mapped, Java-serializable
 * value, each side a NetworkSettingsInterface that stays null when absent. Fluent and void setters
 * fill the two references, and equals, hashCode and toString delegate to the nested objects, so
 * comparing or printing a struct reaches into both interfaces.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

/**
 * Entity containing network settings structure for all interfaces
 */
public class NetworkSettingsStruct implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("lan")
    private NetworkSettingsInterface lan = null;

    @SerializedName("wlan")
    private NetworkSettingsInterface wlan = null;

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NetworkSettingsStruct networkSettingsStruct = (NetworkSettingsStruct) o;
        // Equality is deep: Objects.equals calls NetworkSettingsInterface.equals, so two structs
        // holding distinct but field-equal interface objects compare equal.
        return Objects.equals(this.lan, networkSettingsStruct.lan)
                && Objects.equals(this.wlan, networkSettingsStruct.wlan);
    }

    @Override
    public String toString() {
        return "class NetworkSettingsStruct {\n" +
                "    lan: " + toIndentedString(lan) + "\n" +
                "    wlan: " + toIndentedString(wlan) + "\n" +
                "}";
    }

    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        // A nested lan prints as several lines; each of its field lines gains four more spaces
        // here, so "    dhcp: true" appears as "        dhcp: true" beneath the lan label.
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Get lan
     * @return lan
     */
    @ApiModelProperty(value = "")
    public NetworkSettingsInterface getLan() {
        return lan;
    }

    /**
     * Get wlan
     * @return wlan
     */
    @ApiModelProperty(value = "")
    public NetworkSettingsInterface getWlan() {
        return wlan;
    }

    @Override
    public int hashCode() {
        return Objects.hash(lan, wlan);
    }

    public NetworkSettingsStruct lan(NetworkSettingsInterface lan) {
        this.lan = lan;
        return this;
    }

    public void setLan(NetworkSettingsInterface lan) {
        this.lan = lan;
    }

    public void setWlan(NetworkSettingsInterface wlan) {
        this.wlan = wlan;
    }

    public NetworkSettingsStruct wlan(NetworkSettingsInterface wlan) {
        this.wlan = wlan;
        return this;
    }
}

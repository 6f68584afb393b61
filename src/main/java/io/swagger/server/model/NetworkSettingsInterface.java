/*
 * Holds the addressing settings of one network interface as a Gson-mapped, Java-serializable
 * value: DHCP flag, default flag, IP, gateway, netmask, DNS server list and physical address. Each
 * field starts null and can be filled through a void setter or a same-named fluent method that
 * returns the instance so calls chain, while addDnsItem grows the DNS list one entry at a time.
 * equals, hashCode and toString all read the same seven fields, so instances built with the same
 * values compare equal and print alike.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Entity containing network settings for interface
 */
public class NetworkSettingsInterface implements Serializable {
    /**
     * Fixed serialization version; Java serialization refuses to read a stream whose stored
     * version differs from this value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Boolean so that null can mean the value was never given, which is distinct from false
     * in equals; by default Gson leaves null fields out of the JSON it writes.
     */
    @SerializedName("dhcp")
    private Boolean dhcp = null;

    @SerializedName("is_default")
    private Boolean isDefault = null;

    @SerializedName("ip")
    private String ip = null;

    @SerializedName("gateway")
    private String gateway = null;

    @SerializedName("netmask")
    private String netmask = null;

    /**
     * Stays null until a list is supplied or addDnsItem is first called; null and an empty list
     * are different values for equals and hashCode.
     */
    @SerializedName("dns")
    private List<String> dns = null;

    @SerializedName("phyaddr")
    private String phyaddr = null;

    /**
     * Creates an ArrayList on first use, so starting from null the calls addDnsItem("a") then
     * addDnsItem("b") leave ["a", "b"]; if a list was handed in through dns or setDns, items are
     * appended to that caller's list instead.
     */
    public NetworkSettingsInterface addDnsItem(String dnsItem) {
        if (this.dns == null) {
            this.dns = new ArrayList<>();
        }
        this.dns.add(dnsItem);
        return this;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes rather than using instanceof means a subclass instance never
        // equals a plain one, even with identical field values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NetworkSettingsInterface networkSettingsInterface = (NetworkSettingsInterface) o;
        return Objects.equals(this.dhcp, networkSettingsInterface.dhcp)
                && Objects.equals(this.isDefault, networkSettingsInterface.isDefault)
                && Objects.equals(this.ip, networkSettingsInterface.ip)
                && Objects.equals(this.gateway, networkSettingsInterface.gateway)
                && Objects.equals(this.netmask, networkSettingsInterface.netmask)
                && Objects.equals(this.dns, networkSettingsInterface.dns)
                && Objects.equals(this.phyaddr, networkSettingsInterface.phyaddr);
    }

    @Override
    public String toString() {
        return "class NetworkSettingsInterface {\n" +
                "    dhcp: " + toIndentedString(dhcp) + "\n" +
                "    isDefault: " + toIndentedString(isDefault) + "\n" +
                "    ip: " + toIndentedString(ip) + "\n" +
                "    gateway: " + toIndentedString(gateway) + "\n" +
                "    netmask: " + toIndentedString(netmask) + "\n" +
                "    dns: " + toIndentedString(dns) + "\n" +
                "    phyaddr: " + toIndentedString(phyaddr) + "\n" +
                "}";
    }

    /**
     * Shifts every line after the first four spaces right, so a multi-line nested value lines up
     * under its label when printed; null prints as the word null.
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public NetworkSettingsInterface dhcp(Boolean dhcp) {
        this.dhcp = dhcp;
        return this;
    }

    /**
     * Stores the given list itself, not a copy, so later changes the caller makes to that list
     * show up here and in equals and hashCode.
     */
    public NetworkSettingsInterface dns(List<String> dns) {
        this.dns = dns;
        return this;
    }

    public NetworkSettingsInterface gateway(String gateway) {
        this.gateway = gateway;
        return this;
    }

    /**
     * Get dns
     * @return dns
     */
    @ApiModelProperty(value = "")
    public List<String> getDns() {
        return dns;
    }

    /**
     * Get gateway
     * @return gateway
     */
    @ApiModelProperty(value = "")
    public String getGateway() {
        return gateway;
    }

    /**
     * Get ip
     * @return ip
     */
    @ApiModelProperty(value = "")
    public String getIp() {
        return ip;
    }

    /**
     * Get netmask
     * @return netmask
     */
    @ApiModelProperty(value = "")
    public String getNetmask() {
        return netmask;
    }

    /**
     * Get phyaddr
     * @return phyaddr
     */
    @ApiModelProperty(value = "")
    public String getPhyaddr() {
        return phyaddr;
    }

    @Override
    public int hashCode() {
        // Built from exactly the fields equals compares, which keeps equal instances at equal hash
        // codes; null fields are accepted.
        return Objects.hash(dhcp, isDefault, ip, gateway, netmask, dns, phyaddr);
    }

    public NetworkSettingsInterface ip(String ip) {
        this.ip = ip;
        return this;
    }

    public NetworkSettingsInterface isDefault(Boolean isDefault) {
        this.isDefault = isDefault;
        return this;
    }

    /**
     * Get dhcp
     * @return dhcp
     */
    @ApiModelProperty(value = "")
    public Boolean isDhcp() {
        return dhcp;
    }

    /**
     * Get isDefault
     * @return isDefault
     */
    @ApiModelProperty(value = "")
    public Boolean isIsDefault() {
        return isDefault;
    }

    public NetworkSettingsInterface netmask(String netmask) {
        this.netmask = netmask;
        return this;
    }

    public NetworkSettingsInterface phyaddr(String phyaddr) {
        this.phyaddr = phyaddr;
        return this;
    }

    public void setDhcp(Boolean dhcp) {
        this.dhcp = dhcp;
    }

    public void setDns(List<String> dns) {
        this.dns = dns;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setNetmask(String netmask) {
        this.netmask = netmask;
    }

    public void setPhyaddr(String phyaddr) {
        this.phyaddr = phyaddr;
    }
}

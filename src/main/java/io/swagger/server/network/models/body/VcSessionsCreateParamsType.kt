/*
 * Holds the fields of a session-creation request body, each nullable and null by default. The
 * session type is limited to three enum constants, each backed by a string value.
 */
package io.swagger.server.network.models.body

import java.io.Serializable

data class VcSessionsCreateParamsType (
    
    var email: String? = null, 
    
    var password: String? = null, 
    
    var deviceName: String? = null, 
    
    var sessionType: SessionTypeEnum? = null

): Serializable {
    
    enum class SessionTypeEnum(val value: String) {
        
        TOKEN("token"),
        
        WEB("web"),
        
        CCTV_CLIENT("cctv_client");
        
        companion object {
            
            /**
             * Matches search exactly and case-sensitively against each value, so "cctv_client"
             * gives CCTV_CLIENT, while "CCTV_CLIENT" or null gives null.
             */
            fun from(search: String?): SessionTypeEnum? {
                return SessionTypeEnum.values().find {
                    it.value == search
                }
            }
        }
    }
}

/*
 * Serializable holder for an optional focus mode, drawn from a fixed set of three string values.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class FocusSettingsStructType (

    
    var mode: ModeEnum? = null
) : Serializable {
    
    enum class ModeEnum(val value: String) {
        AUTO("AUTO"),
        MANUAL("MANUAL"),
        SEMIAUTO("SEMIAUTO");
        
        companion object {
            
                /**
                 * Matches on the exact, case-sensitive string value, so a null or unknown search
                 * such as "auto" returns null.
                 */
                fun from(search: String?): ModeEnum? {
                    ModeEnum.values().forEach { me ->
                        if (me.value == search) {
                            return me
                        }
                    }
                    return null
                }
        }
    }
    
}

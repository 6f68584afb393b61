// Stand-in for kotlin-permissions' result callback (not served here), under the name
// PermissionRequester uses: gets the permissions of one outcome (accepted, denied, forever denied).
package com.kotlinpermissions

interface PermissionResultCallback {
    fun onResult(permissionResult: List<String>)
}

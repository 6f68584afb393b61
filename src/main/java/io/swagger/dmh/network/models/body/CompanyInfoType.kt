/*
 * Read-only company details plus SupportCompany contacts; with the defaults, a no-argument
 * instance has id 0 and no contacts.
 */
package io.swagger.dmh.network.models.body

import io.swagger.dmh.model.SupportCompany

data class CompanyInfoType(
        val id: Long = 0,
        val companyAddress: String? = null,
        val contacts: List<SupportCompany> = emptyList(),
        val description: String? = null,
        val logoUrl: String? = null,
        val name: String? = null
)

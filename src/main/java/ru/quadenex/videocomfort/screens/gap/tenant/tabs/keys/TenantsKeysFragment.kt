/*
 * Shows a tenant keys screen whose access mode comes from navigation arguments. onCreate stores
 * that mode for the parent class, and onViewCreated shows the toolbar only in view mode and wires
 * the back and add-administrator actions. renderState then replaces the add-administrator label
 * with the state's address whenever one is present.
 */
package ru.quadenex.videocomfort.screens.gap.tenant.tabs.keys

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group

import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.navigation.ScreenRefer
import ru.quadenex.videocomfort.permission.GapAccessMode

import unnamed.TenantsKeysFragmentArgs
import unnamed.TenantsToKeyRegisterViewActions
import unnamed.TenantsTabKeysViewState

class TenantsKeysFragment(
    @LayoutRes override val layoutId: Int = R.layout.fragment_tenants_keys
) : TenantsTabKeysFragment(layoutId) {

    /**
     * Missing arguments fall back to an empty Bundle, so fromBundle always receives a bundle.
     * Parsing is deferred until first use in onCreate.
     */
    private val args by lazy { TenantsKeysFragmentArgs.fromBundle(arguments ?: Bundle()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accessMode = args.viewMode
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(requireView()) {
            findViewById<Group>(R.id.toolbarGroup)
                .visibility = if (args.viewMode == GapAccessMode.VIEW) View.VISIBLE else View.GONE

            findViewById<Toolbar>(R.id.toolbar_tenants_keys).setNavigationOnClickListener { goBack() }

            findViewById<TextView>(R.id.text_tenants_keys_add_administrator).setOnClickListener {
                navigate(
                    TenantsToKeyRegisterViewActions.actionToKeyRegister(
                        ScreenRefer.KEYS_FRAGMENT
                    )
                )
            }
        }
    }

    override fun renderState(state: TenantsTabKeysViewState) {
        super.renderState(state)
        // A null address leaves the label's current text unchanged.
        state.address?.let {
            requireView()
                .findViewById<TextView>(R.id.text_tenants_keys_add_administrator)
                .text = it
        }

    }
}

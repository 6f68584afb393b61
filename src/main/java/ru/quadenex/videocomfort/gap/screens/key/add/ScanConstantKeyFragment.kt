/*
 * Declares a fragment with no members of its own, so all its behaviour comes from BaseFragment.
 */
package ru.quadenex.videocomfort.gap.screens.key.add

import ru.quadenex.videocomfort.BaseFragment

class ScanConstantKeyFragment : BaseFragment()

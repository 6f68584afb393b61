/*
 * Builds a one-row list item from an inflated layout with an optional leading icon, primary text,
 * optional secondary text and an optional trailing icon. The init block looks up the child views,
 * then reads XML attributes and applies them through the same public setters that callers use
 * later. Icon tints come only from XML and are kept in fields, so they are applied whenever a
 * drawable is set. Showing or hiding the leading icon also changes itemContainer's vertical
 * padding.
 */
package ru.quadenex.videocomfort.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import ru.quadenex.videocomfort.R
import unnamed.hide
import unnamed.isNotNullOrBlank
import unnamed.setEnabledRecursively
import unnamed.show

class OneLineIconTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 2130969367
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the row content and receives both the row click listener and the padding that depends
     * on the leading icon.
     */
    private val itemContainer: View
    private val leadingIcon: ImageView
    private val leadingIconContainer: View
    private val primaryText: TextView
    /**
     * Nullable so the layout may omit text_secondary; every use goes through a safe call.
     */
    private val secondaryText: TextView?
    private val trailingIcon: ImageView
    private val trailingIconContainer: View

    /**
     * Set only in init from XML. Null means drawables are shown untinted.
     */
    private var leadingIconTint: ColorStateList? = null
    private var trailingIconTint: ColorStateList? = null

    init {
        inflate(context, 2131558622, this)

        itemContainer = findViewById(R.id.item_container)
        primaryText = findViewById(R.id.primaryText)
        secondaryText = findViewById(R.id.text_secondary)
        leadingIcon = findViewById(R.id.leadingIcon)
        leadingIconContainer = findViewById(R.id.leadingIconContainer)
        trailingIcon = findViewById(R.id.trailingIcon)
        trailingIconContainer = findViewById(R.id.trailingIconContainer)

        // Both default style arguments are 0, so the constructor's defStyleAttr does not supply
        // these values.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.OneLineIconTextView,
            0, 0
        ).apply {
            setPrimaryText(getString(3))
            setSecondaryText(getString(6))

            if (hasValue(4)) setPrimaryTextColorStateList(getColorStateList(4))
            // Truncation stays on unless the attribute is explicitly false.
            setPrimaryTextTruncation(getBoolean(5, true))

            if (hasValue(7)) setSecondaryTextColorStateList(getColorStateList(7))
            // Tints must be read before the drawables below are set, because the drawable setters
            // apply whatever tint is stored at that moment.
            if (hasValue(1)) leadingIconTint = getColorStateList(1)
            if (hasValue(9)) trailingIconTint = getColorStateList(9)

            // Without a leading drawable, the container is hidden and the row gets the padding for
            // the icon-less layout.
            when {
                hasValue(0) -> setLeadingIconDrawable(getDrawable(0)!!)
                else -> hideLeadingIconContainer()
            }
            when {
                hasValue(8) -> {
                    setTrailingIconDrawable(getDrawable(8)!!)
                    showTrailingIcon()
                }
                else -> hideTrailingIcon()
            }

            // Releases the TypedArray, so it must not be read after this point.
            recycle()
        }
    }

    /**
     * Hides the leading icon and switches itemContainer to the icon-less padding. By contrast,
     * setLeadingIconVisibility(false) only hides the icon and keeps the current padding.
     */
    fun hideLeadingIconContainer() {
        leadingIconContainer.apply {
            hide()
        }

        val padding = resources.getDimensionPixelSize(2131165811)

        itemContainer.apply {
            setPadding(0, padding, 0, padding)
        }
    }

    fun hideTrailingIcon() {
        trailingIconContainer.apply {
            hide()
        }
    }

    fun setLeadingIconContentDescription(description: String) {
        leadingIcon.contentDescription = description
    }

    fun setLeadingIconResource(@DrawableRes resId: Int) {
        setLeadingIconDrawable(AppCompatResources.getDrawable(context, resId))
    }

    /**
     * Attaches the listener to itemContainer rather than to this view, replacing any earlier
     * listener.
     */
    fun setClickListener(onClick: (() -> Unit)) {
        itemContainer.setOnClickListener { onClick() }
    }

    /**
     * The enabled state is set only through setEnabledRecursively; this override does not call
     * super.
     */
    override fun setEnabled(enabled: Boolean) {
        setEnabledRecursively(enabled)
    }

    fun setLeadingIconClickListener(onClick: ((View) -> Unit)) {
        leadingIcon.setOnClickListener { onClick(leadingIcon) }
    }

    /**
     * Wraps and mutates the drawable before tinting, so the tint does not spread to other users of
     * the same drawable resource. The icon is then made visible, even for a null drawable, which
     * also resets the row padding.
     */
    fun setLeadingIconDrawable(drawable: Drawable?) {
        var _drawable = drawable

        if (drawable != null) {
            leadingIconTint?.run {
                DrawableCompat.wrap(drawable).mutate().let { wrappedDrawable ->
                    DrawableCompat.setTintList(wrappedDrawable, this)
                    _drawable = wrappedDrawable
                }
            }
        }

        leadingIcon.apply {
            setImageDrawable(_drawable)
        }

        setLeadingIconVisibility(true)
    }

    /**
     * Showing applies the icon-row padding before revealing the container; hiding leaves the
     * padding as it is.
     */
    fun setLeadingIconVisibility(visible: Boolean) {
        when (visible) {
            true -> {
                val padding = resources.getDimensionPixelSize(2131165810)

                itemContainer.apply {
                    setPadding(0, padding, 0, padding)
                }

                leadingIconContainer.apply {
                    show()
                }
            }
            false -> {
                leadingIconContainer.apply {
                    hide()
                }
            }
        }
    }

    fun setPrimaryText(title: String?) {
        primaryText.text = title
    }

    fun setPrimaryTextColor(@ColorRes colorRes: Int) {
        primaryText.setTextColor(ContextCompat.getColorStateList(context, colorRes))
    }

    fun setPrimaryTextColorStateList(stateList: ColorStateList?) {
        primaryText.setTextColor(stateList)
    }

    /**
     * With false, maxLines becomes unlimited and the ellipsize setting is left as it was.
     */
    fun setPrimaryTextTruncation(truncated: Boolean) {
        if (truncated) {
            primaryText.apply {
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
        } else {
            primaryText.maxLines = Int.MAX_VALUE
        }
    }

    /**
     * Null or blank text hides the secondary line as GONE, so it takes no layout space.
     */
    fun setSecondaryText(title: String?) {
        secondaryText?.text = title

        secondaryText?.run {
            visibility = if (title.isNotNullOrBlank()) View.VISIBLE else View.GONE
        }
    }

    fun setSecondaryTextColor(@ColorRes colorRes: Int) {
        secondaryText?.setTextColor(ContextCompat.getColorStateList(context, colorRes))
    }

    fun setSecondaryTextColorStateList(stateList: ColorStateList?) {
        secondaryText?.setTextColor(stateList)
    }

    /**
     * The click area is the whole trailing container, but the callback receives the icon view.
     */
    fun setTrailingIconClickListener(onClick: ((View) -> Unit)) {
        trailingIconContainer.setOnClickListener { onClick(trailingIcon) }
    }

    fun setTrailingIconContentDescription(description: String) {
        trailingIcon.contentDescription = description
    }

    /**
     * Tints the same way as the leading icon, using trailingIconTint, and always ends by showing
     * the trailing container.
     */
    fun setTrailingIconDrawable(drawable: Drawable?) {
        var _drawable = drawable

        if (drawable != null) {
            trailingIconTint?.run {
                DrawableCompat.wrap(drawable).mutate().let { wrappedDrawable ->
                    DrawableCompat.setTintList(wrappedDrawable, this)
                    _drawable = wrappedDrawable
                }
            }
        }

        trailingIcon.apply {
            setImageDrawable(_drawable)
        }

        showTrailingIcon()
    }

    fun setTrailingIconResource(@DrawableRes resId: Int) {
        setTrailingIconDrawable(AppCompatResources.getDrawable(context, resId))
    }

    fun showTrailingIcon() {
        trailingIconContainer.apply {
            show()
        }
    }
}

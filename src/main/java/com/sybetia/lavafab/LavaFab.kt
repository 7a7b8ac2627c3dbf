/*
 * Builds a speed-dial style floating button inside a FrameLayout. The constructor reads up to six
 * labels from the layout attributes and creates the main button. setChildOnClickListener creates
 * each child button lazily, hidden and keyed by its flag. trigger() toggles between expand(),
 * which moves the children onto an arc by translation, and collapse(), which moves them back and
 * hides them.
 */
package com.sybetia.lavafab

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.taltaro.aya.R
import kotlin.math.cos
import kotlin.math.sin

/**
 * A round floating button at the bottom end of this frame. Each child given a click listener
 * (child flags 1, 2, 4, 8, 16) is a smaller round button that trigger() fans out on a quarter
 * circle towards the start and the top, in flag order. Labels come from the layout's attributes
 * app:lavaParent and app:lavaChild1 … app:lavaChild16: a drawable, or a word.
 */
class LavaFab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val dp = resources.displayMetrics.density
    /**
     * Indices 0 to 4 hold the labels of flags 1, 2, 4, 8 and 16, and index CHILDREN (5) holds the
     * main button's label. Each entry is a Drawable, a CharSequence or null.
     */
    private val labels = arrayOfNulls<Any>(CHILDREN + 1)
    /**
     * Sorted by flag, so the arc order stays fixed whatever order the listeners are set in.
     */
    private val children = sortedMapOf<Int, View>()
    private val parentButton: View
    private var lavaColor = 0xFF00897B.toInt()
    private var expanded = false

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.LavaFab)
        val indices = intArrayOf(
            R.styleable.LavaFab_lavaChild1, R.styleable.LavaFab_lavaChild2, R.styleable.LavaFab_lavaChild4,
            R.styleable.LavaFab_lavaChild8, R.styleable.LavaFab_lavaChild16, R.styleable.LavaFab_lavaParent
        )
        for ((i, index) in indices.withIndex()) {
            // peekValue gives null for an attribute the layout does not set, which leaves that
            // label null.
            val value = a.peekValue(index) ?: continue
            // A literal string attribute has resource id 0, so its type is empty and it is read as
            // text. A string resource is also read as text, and only drawable or mipmap resources
            // become images.
            val type = if (value.resourceId != 0) resources.getResourceTypeName(value.resourceId) else ""
            labels[i] = if (type == "drawable" || type == "mipmap")
                AppCompatResources.getDrawable(context, value.resourceId) else a.getText(index)
        }
        a.recycle()
        // Without app:lavaParent the main button shows "+".
        parentButton = button(labels[CHILDREN] ?: "+", PARENT_DP)
    }

    fun setParentOnClickListener(listener: OnClickListener) {
        parentButton.setOnClickListener(listener)
    }

    /** Adds the child with this flag (1, 2, 4, 8 or 16) the first time, and sets its listener. */
    fun setChildOnClickListener(child: Int, listener: OnClickListener) {
        val view = children.getOrPut(child) {
            // The flag maps to a label index by its trailing zero bits: 1→0, 2→1, 16→4. Any larger
            // flag, and 0 (32 trailing zeros), is capped to index 4 and reuses that label.
            button(labels[Integer.numberOfTrailingZeros(child).coerceAtMost(CHILDREN - 1)], CHILD_DP)
                .apply { visibility = GONE }
        }
        view.setOnClickListener(listener)
        // Frame size that holds the fully expanded arc: (28 + 84 + 22 + 4) dp = 138 dp, scaled by
        // density.
        val side = ((PARENT_DP / 2 + RADIUS_DP + CHILD_DP / 2 + 4) * dp).toInt()
        minimumWidth = side
        minimumHeight = side
    }

    fun enableShadow() {
        parentButton.elevation = 6 * dp
        // Only children that exist now get elevation; children added later stay flat.
        for (view in children.values) view.elevation = 6 * dp
    }

    /**
     * Stores the colour so children made later in button() use it, then recolours the existing
     * buttons. Every background is the GradientDrawable made in button(), so the casts hold.
     */
    fun setLavaBackgroundColor(color: Int) {
        lavaColor = color
        (parentButton.background as GradientDrawable).setColor(color)
        for (view in children.values) (view.background as GradientDrawable).setColor(color)
    }

    /** Opens the children when closed, closes them when open. */
    fun trigger() {
        if (expanded) collapse() else expand()
    }

    fun collapse() {
        expanded = false
        for (view in children.values) {
            view.translationX = 0f
            view.translationY = 0f
            view.visibility = GONE
        }
    }

    private fun expand() {
        expanded = true
        // Under RTL the start side is to the right, so the x sign flips.
        val towardsStart = if (layoutDirection == LAYOUT_DIRECTION_RTL) 1 else -1
        val n = children.size
        for ((i, view) in children.values.withIndex()) {
            // Children spread evenly from 0°, straight toward the start, to 90°, straight up. With
            // three children the angles are 0°, 45° and 90°, and a single child sits at 45°.
            val angle = Math.toRadians(if (n > 1) 90.0 * i / (n - 1) else 45.0)
            // At 45° with density 2: 84 × 2 × 0.707 ≈ 119 px along each axis.
            view.translationX = (towardsStart * RADIUS_DP * dp * cos(angle)).toFloat()
            view.translationY = (-RADIUS_DP * dp * sin(angle)).toFloat()
            view.visibility = VISIBLE
        }
    }

    private fun button(label: Any?, sizeDp: Int): View {
        val view = if (label is android.graphics.drawable.Drawable) {
            ImageView(context).apply { setImageDrawable(label); scaleType = ImageView.ScaleType.CENTER }
        } else {
            TextView(context).apply {
                text = label as CharSequence?
                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
            }
        }
        view.background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(lavaColor) }
        val size = (sizeDp * dp).toInt()
        // Half the size difference as margin centres a 44 dp child over the 56 dp main button: (56
        // − 44) / 2 = 6 dp. The main button itself gets 0.
        val margin = ((PARENT_DP - sizeDp) / 2 * dp).toInt()
        addView(view, LayoutParams(size, size, Gravity.BOTTOM or Gravity.END).apply {
            marginEnd = margin
            bottomMargin = margin
        })
        return view
    }

    private companion object {
        const val CHILDREN = 5
        const val PARENT_DP = 56
        const val CHILD_DP = 44
        const val RADIUS_DP = 84
    }
}

// Stand-in for AndroidX Core KTX's View.isVisible extension: VISIBLE when true, GONE when false.
package androidx.core.view

import android.view.View

inline var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

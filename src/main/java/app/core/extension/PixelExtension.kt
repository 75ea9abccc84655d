package app.core.extension

/** These dp in pixels of the screen (see getToPx). */
val Int.toPx: Int
    get() = getToPx(this)

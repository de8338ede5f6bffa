package app.widget.row

/** Row heights of WeRow: Fill is the full row height, Compact the lower one. */
enum class WeRowSize { Fill, Compact }

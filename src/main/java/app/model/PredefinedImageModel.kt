package app.model

/**
 * A replaceable playback control icon: the asset file name that keys it and its label.
 */
class PredefinedImageModel(val fileName: String, val title: String)

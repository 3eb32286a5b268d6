package app.model

/**
 * The upgrade answer (api/res/upgrade/check/leafwidget) is the same record as UpgradeModel.
 */
typealias UpgradeInfo = UpgradeModel

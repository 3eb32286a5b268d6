/*
 * Lets callers delete, save and read actions without handling a database session. Each method
 * opens its own session with DatabaseBuilder.build() and closes it through use. Reads come back
 * either as one flat list or grouped by action type.
 */
package app.widget.data

import app.database.DatabaseBuilder
import app.model2.Action

class ActionDao : BaseDao() {
    fun deleteAction(action: Action) {
        DatabaseBuilder
            .build()
            .use { session ->
                val actionDao = session.database.actionDao()
                actionDao.deleteAction(action)
            }
    }

    fun getActionsGroupedByType(): Map<Int, ArrayList<Action>> {
        val allActions = HashMap<Int, ArrayList<Action>>()
        DatabaseBuilder
            .build()
            .use { session ->
                val actions = session.database.actionDao().getAllActions()
                // Actions with a null type share key 0 with actions whose type is 0. For example,
                // types [2, null, 2] give {2: [a, c], 0: [b]}.
                actions.forEach { action ->
                    if (allActions[action.type ?: 0].isNullOrEmpty()) {
                        allActions[action.type ?: 0] = ArrayList()
                    }
                    allActions[action.type ?: 0]?.add(action)
                }
            }
        return allActions
    }

    fun getActionsByType(type: Int): List<Action> {
        var actions: List<Action> = emptyList()
        DatabaseBuilder
            .build()
            .use { db ->
                val database = db.database
                database.runInTransaction {
                    val actionDao = database.actionDao()
                    // Any type of zero or below means no filter, which is how getAllActions gets
                    // every action by passing -1.
                    actions = if (type > 0) {
                        actionDao.getActionsByType(type)
                    } else {
                        actionDao.getAllActions()
                    }
                }
            }
        return actions
    }

    fun getAllActions(): List<Action> {
        return getActionsByType(-1)
    }

    fun saveAction(action: Action) {
        DatabaseBuilder
            .build()
            .use { session ->
                val actionDao = session.database.actionDao()
                // A null id marks an unsaved action, so it is inserted; any other id is taken as
                // an existing row and updated.
                if (action.id == null) {
                    actionDao.insertAction(action)
                } else {
                    actionDao.updateAction(action)
                }
            }
    }
}

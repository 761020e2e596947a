/*
 * Holds string action keys and one numeric notification id as const vals inside companion objects
 * of nested interfaces. Callers refer to them as ExoplayerConstant.ACTION.NAME without creating
 * any instance.
 */
package asd.esa.auxiliar.constants

class ExoplayerConstant {

    /**
     * Every value here is distinct, so a received action string matches exactly one of these
     * constants.
     */
    interface ACTION {
        companion object {
            const val MAIN_ACTION = "action.main"
            const val START_FOREGROUND_ACTION = "action.startforeground"
            const val STOP_FOREGROUND_ACTION = "action.stopforeground"
            const val UPDATE_FOREGROUND_ACTION = "action.updateforeground"
            const val PREV_ACTION = "action.prev"
            const val NEXT_ACTION = "action.next"
            const val PLAY_ACTION = "action.play"
            const val STOP_ACTION = "action.stop"
            const val PAUSE_ACTION = "action.pause"
            const val CLOSE_ACTION = "action.close"
        }
    }

    interface NOTIFICATION_ID {
        companion object {
            const val FOREGROUND_SERVICE = 247
        }
    }
}

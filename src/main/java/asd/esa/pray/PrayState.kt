package asd.esa.pray

import asd.esa.pray.model.Pray

/**
 * This class controls de different states of the view
 * Each state could active some controlled behaviors of layout
 */
sealed class PrayState{
    /**
     * ShowPray and SaveToLocal carry prayers. The object states carry no data and are matched by
     * identity.
     */
    class  ShowPray(var prays:List<Pray>):PrayState()
    object DataSaved:PrayState()
    object Empty:PrayState()
    class  SaveToLocal(var prays:List<Pray>):PrayState()
    object SaveError:PrayState()
    object FetchInfo:PrayState()
    object UpdateSuccess:PrayState()
}

/*
 * Holds four low_carbon values as strings, plus a list of step_rule strings.
 */
package com.cyratia.utilsbox.model

data class StepInit(
    var low_carbon_min:String,
    var low_carbon_offset:String,
    var low_carbon_max:String,
    var low_carbon_coin:String,
    var step_rule:List<String>
)

/*
 * Wraps an EventBus payload with a type tag that defaults to 1.
 */
package com.cyrarix.viewactivity.bean

data class EventMessage(
    var type:Int = TYPE_EVENT_MESSAGE,
    var data:Any
){
    companion object{
        const val TYPE_EVENT_MESSAGE = 1
    }
}

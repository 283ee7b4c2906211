/*
 * A last-in, first-out stack over a list whose last element is the top. Empty pop and peek return
 * null, and push skips any element already stored.
 */
package com.evtetec.tdstoo.utils

class Stack<T : Any> {
    private val list = mutableListOf<T>()

    private val firstIndex get() = list.size - 1

    val elementToPop: T?
        get(){
            return if(list.size==0){
                null
            } else {
                list[firstIndex]
            }
        }

    val size get(): Int{
        return list.size
    }

    fun pop(): T?{
        return if(list.size==0){
            null
        } else {
            list.removeAt(firstIndex)
        }
    }

    fun push(element: T){
        // Membership uses equals over the whole list, so pushing an element already stored neither
        // adds it nor moves it to the top.
        if(!list.contains(element)){
            list.add(element)
        }

    }
}

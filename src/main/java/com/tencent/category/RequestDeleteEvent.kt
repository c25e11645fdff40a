/*
 * Declares an empty class whose instances carry no data at all.
 */
package com.tencent.category

class RequestDeleteEvent

/*
 * A field-less marker class whose only information is its type.
 */
package com.ralrobex.filemanager.event;

public class ChoiceAllEvent {
}

/*
 * Empty subclass of BaseItem that adds no fields or behavior of its own.
 */
package app.core;

public class FileItemBase extends BaseItem {

}

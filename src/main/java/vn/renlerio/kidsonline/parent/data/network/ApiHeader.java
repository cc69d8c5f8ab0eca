/*
 * Empty class with no header fields or behaviour to read or set.
 */
package vn.renlerio.kidsonline.parent.data.network;

public class ApiHeader {

}

/*
 * Abstract response base that exposes a numeric code and a message string.
 */
package app.core;

import com.byazt.os.ClassTag;

@ClassTag(ids = {0, 89, 90, 91, 1099})
public abstract class ApiResponse {
    
    public abstract int getCode();
    
    public abstract String getMsg();
}

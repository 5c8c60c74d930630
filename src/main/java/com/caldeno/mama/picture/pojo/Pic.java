/*
 * Serializable holder for a single pic string, with a getter only.
 */
package com.caldeno.mama.picture.pojo;

import java.io.Serializable;

public class Pic implements Serializable {
    private String pic;

    public String getPic() {
        return pic;
    }
}

/*
 * A serializable pair of id and display name: the entry type that PickerDialog shows and returns.
 */
package com.dranevo.env.inspection.widget;

import java.io.Serializable;

public class Pickers implements Serializable {

    private static final long serialVersionUID = 1L;
    public String id;
    public String name;

    public Pickers(String id, String name) {
        this.id = id;
        this.name = name;
    }

}

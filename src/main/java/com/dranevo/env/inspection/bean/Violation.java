/*
 * Holds a vehicle's violation summary: fine and point totals, the untreated figure, an error
 * message and each violation's details.
 */
package com.dranevo.env.inspection.bean;

import java.io.Serializable;
import java.util.List;

public class Violation implements Serializable{
    public String errMessage;
    public String totalFine;
    public int totalPoints;
    public int untreated;
    public List<VioValtionDetails> vioValtionDetails;
}

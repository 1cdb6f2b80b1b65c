/*
 * Holds one page of doctors with total counts; TotalCount and TotalPages are stored as given and
 * never recomputed from Results, so they may differ from Results.size().
 */
package com.selsator.caremetelemedicine.models;

import lib.app.core.model.ChatItem;

import java.io.Serializable;
import java.util.List;

public class DoctorListModel implements Serializable, ChatItem {
    public int TotalCount, TotalPages;
    public List<DoctorModel> Results;

    public List<DoctorModel> getResults() {
        return Results;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public int getTotalPages() {
        return TotalPages;
    }

    public void setResults(List<DoctorModel> results) {
        Results = results;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public void setTotalPages(int totalPages) {
        TotalPages = totalPages;
    }

    @Override
    public String toString() {
        // Results is appended through the list's own toString, which for a standard List prints
        // each DoctorModel's toString in order, or null if the list is unset.
        return "DoctorListModel{" +
                "TotalCount=" + TotalCount +
                ", TotalPages=" + TotalPages +
                ", Results=" + Results +
                '}';
    }
}

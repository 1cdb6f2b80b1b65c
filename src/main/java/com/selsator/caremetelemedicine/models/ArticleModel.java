/*
 * Bundles one page of CategoryModel results with paging figures (pagesize, totalCount, min, max)
 * and four status counters: waiting, booked, check-in and check-out. It can be built empty and
 * filled field by field, or filled at once through the nine-argument constructor.
 */
package com.selsator.caremetelemedicine.models;

import lib.app.core.model.ChatItem;

import java.io.Serializable;
import java.util.ArrayList;

public class ArticleModel implements Serializable, ChatItem {
    public int pagesize;
    public int totalCount;
    /**
     * Typed as ArrayList rather than List, so the setter and constructor accept only that class;
     * the reference is stored as given.
     */
    public ArrayList<CategoryModel> results;

    /**
     * Stored with no check on how min and max relate, such as min not exceeding max.
     */
    public int min;
    public int max;

    public int waitingcount;
    public int bookedcount;
    public int checkincount;
    public int checkoutcount;

    /**
     * Leaves every count at 0 and results null until they are set.
     */
    public ArticleModel() {}

    public int getBookedcount() {
        return bookedcount;
    }

    public int getCheckincount() {
        return checkincount;
    }

    public int getCheckoutcount() {
        return checkoutcount;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public int getPagesize() {
        return pagesize;
    }

    public ArrayList<CategoryModel> getResults() {
        return results;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getWaitingcount() {
        return waitingcount;
    }

    public void setBookedcount(int bookedcount) {
        this.bookedcount = bookedcount;
    }

    public void setCheckincount(int checkincount) {
        this.checkincount = checkincount;
    }

    public void setCheckoutcount(int checkoutcount) {
        this.checkoutcount = checkoutcount;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public void setResults(ArrayList<CategoryModel> results) {
        this.results = results;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setWaitingcount(int waitingcount) {
        this.waitingcount = waitingcount;
    }

    /**
     * Arguments map by position, and seven ints follow the list. Swapping two of them, say
     * waitingcount and bookedcount, still compiles and silently mislabels the counts.
     */
    public ArticleModel(int pagesize,
                        int totalCount,
                        ArrayList<CategoryModel> results,
                        int min, int max,
                        int waitingcount,
                        int bookedcount,
                        int checkincount,
                        int checkoutcount) {
        this.pagesize = pagesize;
        this.totalCount = totalCount;
        this.results = results;
        this.min = min;
        this.max = max;
        this.waitingcount = waitingcount;
        this.bookedcount = bookedcount;
        this.checkincount = checkincount;
        this.checkoutcount = checkoutcount;
    }
}

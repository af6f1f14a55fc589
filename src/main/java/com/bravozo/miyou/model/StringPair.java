/*
 * Holds two strings that start empty rather than null; each setter returns this, so calls chain,
 * as in new StringPair().setFirst(a).setSecond(b).
 */
package com.bravozo.miyou.model;

public class StringPair {
    private String first="";
    private String second="";

    public String getFirst(){
        return first;
    }
    public StringPair setFirst(String first){
        this.first = first;
        return this;
    }
    public String getSecond(){
        return second;
    }
    public StringPair setSecond(String second){
        this.second = second;
        return this;
    }
}

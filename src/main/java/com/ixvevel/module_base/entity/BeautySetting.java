/*
 * Holds three loosely typed settings values: a dynamic string, a nested FilerDicBean with filder
 * and filder_level strings, and a list of strings. Each field has a plain getter and setter that
 * apply no checks, so any of them may stay null.
 */
package com.ixvevel.module_base.entity;

import java.util.List;

public class BeautySetting {

    private String dynamic;
    private FilerDicBean filerDic;
    private List<String> beauty;

    public String getDynamic() {
        return dynamic;
    }

    public void setDynamic(String dynamic) {
        this.dynamic = dynamic;
    }

    public FilerDicBean getFilerDic() {
        return filerDic;
    }

    public void setFilerDic(FilerDicBean filerDic) {
        this.filerDic = filerDic;
    }

    public List<String> getBeauty() {
        return beauty;
    }

    public void setBeauty(List<String> beauty) {
        // Stores the caller's list reference itself, so later changes to that list show through
        // getBeauty.
        this.beauty = beauty;
    }

    public static class FilerDicBean {

        private String filder;
        private String filder_level;


        public String getFilder_level() {
            return filder_level;
        }

        public void setFilder_level(String filder_level) {
            this.filder_level = filder_level;
        }

        public String getFilder() {
            return filder;
        }

        public void setFilder(String filder) {
            this.filder = filder;
        }
    }
}

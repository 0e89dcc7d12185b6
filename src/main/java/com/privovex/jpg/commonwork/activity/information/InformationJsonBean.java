/*
 * Holds the agent list reply as private fields that are only read through getters, with no setters
 * or logic. Each DataBean pairs one agent's personal record (ShUserBean) with placement fields.
 * Both nested classes also implement Serializable, because Java serialization fails with
 * NotSerializableException on any reachable object that does not.
 */
package com.privovex.jpg.commonwork.activity.information;

import java.io.Serializable;
import java.util.List;

/**
 * The agent list reply: {"data":[{"shUser":{...},"sendCompany","workerId","managerTel"}]}.
 * Serializable, because InformationActivity hands it whole to DetailsActivity.
 */
public class InformationJsonBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private ShUserBean shUser;
        private String sendCompany;
        private String workerId;
        private String managerTel;

        public ShUserBean getShUser() {
            return shUser;
        }

        public String getSendCompany() {
            return sendCompany;
        }

        public String getWorkerId() {
            return workerId;
        }

        public String getManagerTel() {
            return managerTel;
        }
    }

    public static class ShUserBean implements Serializable {
        private String realname;
        private String sex;
        /**
         * Kept as the text the reply sends, such as 1995-07-08; nothing here parses it as a date.
         */
        private String birthday;
        private String telephone;
        /**
         * A string, so an 18-character number keeps every digit and any leading zero.
         */
        private String idcard;
        private String address;
        private String icno;

        public String getRealname() {
            return realname;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getAddress() {
            return address;
        }

        public String getIcno() {
            return icno;
        }
    }
}

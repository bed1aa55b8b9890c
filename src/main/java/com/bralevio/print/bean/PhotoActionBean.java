/*
 * Serializable description of a photo action with an id, an icon resource, a name, a description
 * and a float width and height. The two-argument constructor delegates to the full one. It creates
 * a size-only entry with id -1, icon 0 and an empty name and description.
 */
package com.bralevio.print.bean;

import java.io.Serializable;

public class PhotoActionBean implements Serializable{
        public PhotoActionBean(float width,float height){
            this(-1,0,width,height,"","");
        }
        /**
         * Width comes before height here and in the two-argument form, so swapping the arguments
         * would transpose the stored size.
         */
        public PhotoActionBean(int _id, int actionIcon, float width ,float height,String actionName, String actionDes ){
            this._id = _id;
            this.actionIcon = actionIcon;
            this.actionName = actionName;
            this.actionDes = actionDes;
            this.height = height;
            this.width = width;
        }
        private int _id;
        private String actionDes;
        private int actionIcon;
        private String actionName;
        private float  height;
        private float  width;
        public int get_id() {
                return _id;
        }

        /**
         * Both string getters return "" when a caller or setter has stored null; the two-argument
         * constructor itself always stores "".
         */
        public String getActionDes() {
                return actionDes == null?"":actionDes;
        }

        public int getActionIcon() {
                return actionIcon;
        }

        public String getActionName() {
                return actionName  == null?"":actionName;
        }

        public float getHeight() {
                return height;
        }

        public float getWidth() {
                return width;
        }

        public void set_id(int _id) {
                this._id = _id;
        }

        public void setActionDes(String actionDes) {
                this.actionDes = actionDes;
        }

        public void setActionIcon(int actionIcon) {
                this.actionIcon = actionIcon;
        }

        public void setActionName(String actionName) {
                this.actionName = actionName;
        }

        public void setHeight(float height) {
                this.height = height;
        }

        public void setWidth(float width) {
                this.width = width;
        }
}

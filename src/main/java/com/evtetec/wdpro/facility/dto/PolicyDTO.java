/*
 * Holds a policy's id, name and group plus a list of descriptions. Only the first description is
 * exposed, through getText and getType.
 */
package com.evtetec.wdpro.facility.dto;

import java.util.List;

public class PolicyDTO {

    private String id;
    private String name;
    private String group;

    private List<PolicyDescriptionDTO> descriptions;

    public String getGroup() {
        return group;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Only descriptions.get(0) is read; a null or empty list gives null.
     */
    public String getText(){
        return descriptions != null && !descriptions.isEmpty() ? descriptions.get(0).getText() : null;
    }

    /**
     * Follows the same first-entry rule as getText, so the type and the text always come from the
     * same description.
     */
    public String getType(){
        return descriptions != null && !descriptions.isEmpty() ? descriptions.get(0).getType() : null;
    }

    public static final class PolicyDescriptionDTO {

        private String type;
        private String text;

        public PolicyDescriptionDTO() {
        }

        public String getText() {
            return text;
        }

        public String getType() {
            return type;
        }
    }
}

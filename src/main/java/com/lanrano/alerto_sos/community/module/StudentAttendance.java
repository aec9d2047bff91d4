/*
 * Wraps one member with a present flag that starts true and is changed in place through
 * setPresent; the other getters read through to the member, so it must not be null.
 */
package com.lanrano.alerto_sos.community.module;

/**
 * Pairs a CommunityMember with its attendance state.
 * Held in memory only.
 */
public class StudentAttendance {

    private CommunityMember member;
    private boolean isPresent = true; // default: present

    public StudentAttendance(CommunityMember member) {
        this.member = member;
    }

    public CommunityMember getMember() { return member; }

    public String getStudentId()   { return String.valueOf(member.getId()); }
    /**
     * Falls back to the member name when the child name is null, empty or only spaces.
     */
    public String getStudentName() {
        String childName = member.getChildName();
        return (childName != null && !childName.trim().isEmpty())
                ? childName
                : member.getMemberName();
    }
    public String getProfilePic()  { return member.getProfilePic(); }
    public String getWardNo()      { return member.getWardno(); }

    public boolean isPresent()             { return isPresent; }
    public void setPresent(boolean present) { isPresent = present; }
}

package com.lanrano.alerto_sos.community.module;

/**
 * A member row as ApproveMember and DeleteJoinStatusDetails return it: the same columns as a
 * downloaded CommunityMember.
 */
public class Member extends CommunityMember {
}

/*
 * Plain holder of a game character's state, with public fields and no methods: identity, zone,
 * level, guild, VIP level, currency balances and friends. Role IDs use BigInteger, so they are not
 * bounded by the range of long. The two lists start as null until assigned.
 */
package com.android.gemstone.sdk.offline;

import java.math.BigInteger;
import java.util.List;

public final class GemRoleInfo {
    public BigInteger roleID;
    /**
     * 服务器ID {@link #zoneName} 是该逻辑区服的名称
     */
    public int zoneID;
    /**
     * Display name that goes with zoneID; the two fields are set independently.
     */
    public String zoneName;
    /**
     * 角色的名称
     */
    public String roleName;
    /**
     * 角色的等级
     */
    public int level;
    /**
     * 角色当前的战斗力
     */
    public int power;

    /**
     * 角色当前的游戏职业
     */
    public String proID;
    public String proName;

    /**
     * 当前玩家的性别
     */
    public String gender;

    /**
     * 当前的工会ID
     */
    public int guildID;
    public String guildName;

    /**
     * 当前工会的职位
     */
    public int guildPositionID;
    public String guildPositionName;


    /**
     * vip等级
     */
    public int vipLv;
    /**
     * 角色的余额 [货币]信息
     */
    public List<Balance> balanceList;

    /**
     * Each entry links a friend's role ID to a relation code, its text form and an intimacy value.
     */
    public List<Friend> friends;


    /**
     * 角色当前的余额信息
     */
    public static final class Balance {
        /**
         * 金币ID
         */
        public int balanceID;
        /**
         * 金币名称
         */
        public String balanceName;
        /**
         * 角色的现有余额
         */
        public int balanceCount;
    }

    /**
     * 记录当前账号的 [朋友]圈
     */
    public static final class Friend {
        /**
         * 好友 角色ID
         */
        public BigInteger roleID;
        /**
         * 好友和当前角色之间的关系信息
         */
        public int relationID;

        // 社交关系的 文字表述
        public String relationName;

        /**
         * 社交关系的数值表述, 亲密度
         */
        public int intimacy;
    }


}

/*
 * Holds a user record as a plain data object: the outer class, a BaseJson subtype, carries one
 * nested UserBean, and UserBean carries twenty profile, balance, VIP-period and shop fields, each
 * with a matching getter and setter. Nothing is computed or checked here. Each accessor only reads
 * or writes its field, so whatever fills the object decides what the values mean. Field names stay
 * in snake case and the accessors mirror them, as in getCard_money and isIs_auth.
 */
package com.business.xiche.mvp.model.entity;

public class UserInfoJson extends BaseJson {

	/**
	 * Stays null until something assigns it, and getUser returns it unchecked, so callers must
	 * handle a missing user.
	 */
	private UserBean user;

	public UserBean getUser() {
		return user;
	}

	public void setUser(UserBean user) {
		this.user = user;
	}

	/**
	 * Static nested class, so it can be created without an outer UserInfoJson instance. It is a
	 * separate type from UserLoginJson.UserBean despite the shared simple name, and it has more
	 * fields.
	 */
	public static class UserBean {

		private String address;
		/**
		 * card_money and money hold text, not numbers. Any arithmetic on them needs a parse step,
		 * which fails on empty or non-numeric text.
		 */
		private String card_money;
		/**
		 * The VIP period bounds are long, while reg_time below is an int and can hold at most
		 * 2147483647.
		 */
		private long vip_start_time;
		private int id;
		private int sex;
		private String avatar;
		/**
		 * is_vip and is_shop are ints, whereas is_auth and is_completed are booleans, so flag-like
		 * fields here are not all read the same way.
		 */
		private int is_vip;
		private String birthday;
		private String nickname;
		private long vip_end_time;
		private boolean is_completed;
		private String manager_phone;
		private String mobile;
		private int is_shop;
		private boolean is_auth;
		private String shop_hours;
		private String shop_image;
		private int reg_time;
		private String username;
		private String money;

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public String getCard_money() {
			return card_money;
		}

		public void setCard_money(String card_money) {
			this.card_money = card_money;
		}

		public long getVip_start_time() {
			return vip_start_time;
		}

		public void setVip_start_time(long vip_start_time) {
			this.vip_start_time = vip_start_time;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public int getSex() {
			return sex;
		}

		public void setSex(int sex) {
			this.sex = sex;
		}

		public String getAvatar() {
			return avatar;
		}

		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}

		public int getIs_vip() {
			return is_vip;
		}

		public void setIs_vip(int is_vip) {
			this.is_vip = is_vip;
		}

		public String getBirthday() {
			return birthday;
		}

		public void setBirthday(String birthday) {
			this.birthday = birthday;
		}

		public String getNickname() {
			return nickname;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		public long getVip_end_time() {
			return vip_end_time;
		}

		public void setVip_end_time(long vip_end_time) {
			this.vip_end_time = vip_end_time;
		}

		/**
		 * Boolean getters use the is prefix, which gives the doubled names isIs_completed and
		 * isIs_auth. UserLoginJson.UserBean uses getIs_completed for the same field.
		 */
		public boolean isIs_completed() {
			return is_completed;
		}

		public void setIs_completed(boolean is_completed) {
			this.is_completed = is_completed;
		}

		public String getManager_phone() {
			return manager_phone;
		}

		public void setManager_phone(String manager_phone) {
			this.manager_phone = manager_phone;
		}

		public String getMobile() {
			return mobile;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public int getIs_shop() {
			return is_shop;
		}

		public void setIs_shop(int is_shop) {
			this.is_shop = is_shop;
		}

		public boolean isIs_auth() {
			return is_auth;
		}

		public void setIs_auth(boolean is_auth) {
			this.is_auth = is_auth;
		}

		public String getShop_hours() {
			return shop_hours;
		}

		public void setShop_hours(String shop_hours) {
			this.shop_hours = shop_hours;
		}

		public String getShop_image() {
			return shop_image;
		}

		public void setShop_image(String shop_image) {
			this.shop_image = shop_image;
		}

		public int getReg_time() {
			return reg_time;
		}

		public void setReg_time(int reg_time) {
			this.reg_time = reg_time;
		}

		public String getUsername() {
			return username;
		}

		public void setUsername(String username) {
			this.username = username;
		}

		public String getMoney() {
			return money;
		}

		public void setMoney(String money) {
			this.money = money;
		}
	}
}

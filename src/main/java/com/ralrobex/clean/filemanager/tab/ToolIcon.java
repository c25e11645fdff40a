/*
 * Represents one tool entry: a title, a type and icon URLs parsed from JSON, local drawable ids,
 * selected and checked flags, two sort weights and a target page. canSelected accepts only four
 * type strings. The checked-icon getters fall back to the unchecked ids when no checked id was
 * set. compareTo orders entries by descending weight, where each entry's checked flag decides
 * which of its two weights counts.
 */
package com.ralrobex.clean.filemanager.tab;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field set changes the derived id.
 */
@SuppressWarnings("serial")
public class ToolIcon implements Serializable,Comparable<ToolIcon>,Cloneable,ItemTypeEntity{

	public final static String TYPE_sms = "sms";
	public final static String TYPE_game = "game";
	public final static String TYPE_fastWithdrawal = "fastWithdrawal";
	public final static String TYPE_freeNovels = "freeNovels";
	public final static String TYPE_inviteFriends = "inviteFriends";
	public final static String TYPE_membershipMall = "membershipMall";
	public final static String TYPE_redPackage = "redPackage";
	public final static String TYPE_highRewards = "highRewards";
	public final static String TYPE_mobilePhoneAccelerate = "mobilePhoneAccelerate";
	public final static String TYPE_search = "search";

	@SerializedName("name")
	public String title;
	public String type;
	@SerializedName("unCheckedImg")
	public String iconUrl;
	@SerializedName("checkedImg")
	public String checkedIconUrl;
	public int iconResId;
	public int iconNewResId;
	public int checkedIconResId;
	public int checkedNewIconRedId;
	/**
	 * selected is separate from checked, and only checked affects compareTo.
	 */
	public boolean selected;
	/**
	 * The weight used for sorting while checked is false; checkedOrder replaces it once checked is
	 * true.
	 */
	@SerializedName("unCheckedWeight")
	public int order;
	public int arrowResId;
	public int arrowNewResId;

	@SerializedName("checkedWeight")
	public int checkedOrder;

	public TargetPage target;
	/**
	 * This flag is stored and copied by clone, but isUseServerIcon ignores it and derives its
	 * answer from the URLs.
	 */
	public boolean useServerIcon = false;
	public boolean checked;//是否选中
	public int mItemType;

	//仅这几种类型可被选中
	public boolean canSelected() {
		// equalsIgnoreCase makes "SMS" match as well, and a null type returns false because the
		// call is made on the literal.
		if ("sms".equalsIgnoreCase(type)){
			return true;
		}else if ("game".equalsIgnoreCase(type)){
			return true;
		}else if ("redPackage".equalsIgnoreCase(type)){
			return true;
		}else if ("mobilePhoneAccelerate".equalsIgnoreCase(type)) {
			return true;
		}

		return false;
	}

	public int getArrowNewResId() {
		return arrowNewResId;
	}

	public int getArrowResId() {
		return arrowResId;
	}

	public int getCheckedIconResId() {
		// A checked id of 0 means unset. For example, checkedIconResId 0 with iconResId 7 returns
		// 7.
		if (checkedIconResId != 0) {
			return checkedIconResId;
		}
		return getIconResId();
	}

	public String getCheckedIconUrl() {
		return checkedIconUrl;
	}

	public int getCheckedNewIconRedId() {
		// Applies the same 0-means-unset fallback, but to the new-style icon id.
		if (checkedNewIconRedId != 0) {
			return checkedNewIconRedId;
		}
		return getIconNewResId();
	}

	public int getCheckedOrder() {
		return checkedOrder;
	}

	public int getIconNewResId() {
		return iconNewResId;
	}

	public int getIconResId() {
		return iconResId;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	@Override
	public int getItemType() {
		return mItemType;
	}

	// 排序
	public int getOrder() {
		return order;
	}

	public TargetPage getTarget() {
		return target;
	}

	public String getTitle() {
		return title;
	}

	// 类型：TYPE_xxx
	public String getType() {
		return type;
	}

	public boolean isChecked() {
		return checked;
	}

	public boolean isSelected() {
		return selected;
	}

	public boolean isUseServerIcon() {
		// Returns true when either URL is non-empty; null and "" both count as empty.
		return !TextUtils.isEmpty(iconUrl) || !TextUtils.isEmpty(checkedIconUrl);
	}
	
	public void setArrowNewResId(int resId) {
	    this.arrowNewResId = resId;
    }

	public void setArrowResId(int resId) {
		this.arrowResId = resId;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setCheckedIconResId(int resId) {
		this.checkedIconResId = resId;
	}

	public void setCheckedIconUrl(String checkedIconUrl) {
		this.checkedIconUrl = checkedIconUrl;
	}

	public void setCheckedNewIconRedId(int resId) {
	    this.checkedNewIconRedId = resId;
    }

	public void setCheckedOrder(int checkedOrder) {
		this.checkedOrder = checkedOrder;
	}

	public void setIconNewResId(int iconNewResId) {
		this.iconNewResId = iconNewResId;
	}

	public void setIconResId(int iconResId) {
		this.iconResId = iconResId;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	@Override
	public void setItemType(int type) {
		mItemType = type;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setTarget(TargetPage target) {
		this.target = target;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUseServerIcon(boolean useServerIcon) {
		this.useServerIcon = useServerIcon;
	}

	@Override
	public ToolIcon clone() {
		// Builds a fresh instance through setters instead of super.clone. iconNewResId,
		// checkedNewIconRedId, arrowNewResId and mItemType are not copied and stay 0. The copy
		// shares the same TargetPage object as the original.
		ToolIcon toolIcon = new ToolIcon();
		toolIcon.setIconUrl(this.iconUrl);
		toolIcon.setCheckedIconUrl(this.checkedIconUrl);
		toolIcon.setSelected(this.selected);
		toolIcon.setTitle(this.title);
		toolIcon.setUseServerIcon(this.useServerIcon);
		toolIcon.setType(this.type);
		toolIcon.setOrder(this.order);
		toolIcon.setCheckedOrder(this.checkedOrder);
		toolIcon.setIconResId(this.iconResId);
		toolIcon.setCheckedIconResId(this.checkedIconResId);
		toolIcon.setArrowResId(this.arrowResId);
		toolIcon.setTarget(this.target);
		toolIcon.setChecked(this.checked);

		return toolIcon;
	}

	@Override
	public int compareTo(@NonNull ToolIcon another) {
		// Higher weights sort first. For example, a checked icon with checkedOrder 10 against an
		// unchecked one with order 3 gives 10 > 3, so it returns -1 and the checked icon comes
		// first. Plain comparisons avoid the overflow that subtracting the weights could cause.
		int order1 = 0;
		if (isChecked()) {
			order1 = getCheckedOrder();
		} else {
			order1 = getOrder();
		}
		int order2 = 0;
		if (another.isChecked()) {
			order2 = another.getCheckedOrder();
		} else {
			order2 = another.getOrder();
		}
		if (order1 > order2) {
			return -1;
		} else if (order1 == order2) {
			return 0;
		} else {
			return 1;
		}
	}
}

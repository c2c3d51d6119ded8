/*
 * Binds each material row to a list item. The VNAME field fills the name view, and the VCODE field
 * goes into the code view after a fixed Chinese label. Field values are placed as they come, with
 * no formatting or fallback.
 */
package com.fenrerix.wf_wood.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.bean.MaterialBean;

import java.util.List;

public class MaterialAdapter extends BaseQuickAdapter<MaterialBean.RowsBean, BaseViewHolder> {

    public MaterialAdapter(int layoutResId, List<MaterialBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialBean.RowsBean item) {
        helper.setText(R.id.mItemMaterialName, item.VNAME)
                .setText(R.id.mItemMaterialCode, "货种编码：" + item.VCODE);
    }
}

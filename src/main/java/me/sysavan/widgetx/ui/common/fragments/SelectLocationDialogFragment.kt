/*
 * Lets the user pick a location one administrative level at a time, starting from a built-in
 * province list and saving the current choice to preferences on each tap. Each tap fetches the
 * child districts of the tapped name through getSubDistricts, which serves them from districtCache
 * or from one remote lookup whose whole returned tree is cached by name. `level` counts how deep
 * the list is and picks which label shows the choice. The parent fragment must implement Callback,
 * since closing through the toolbar may call it.
 */
package me.sysavan.widgetx.ui.common.fragments

import android.os.Bundle
import app.adapter.AddressAdapter
import app.api.ApiClient
import app.util.createLayoutManager
import app.model.AddressItem
import app.model.DistrictSearchResult
import pinyin.Pinyin
import prefs.readString
import prefs.saveString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.sysavan.base.adapter.RecyclerAdapter
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.WidgetXApplication
import me.sysavan.widgetx.databinding.DialogFragmentSelectLocationBinding
import me.sysavan.widgetx.ui.common.CommonActivity

class SelectLocationDialogFragment : BaseBottomSheetFragment<CommonActivity, DialogFragmentSelectLocationBinding>() {

    /**
     * Child lists keyed by their parent's name; the empty key holds the top-level provinces, so a
     * cache lookup never needs the network for the first list.
     */
    private val districtCache = HashMap<String, List<AddressItem>>().apply {
        put("", createProvinces())
    }
    private val adapter = RecyclerAdapter().apply {
        registerBinder(AddressAdapter {
            onAddressClick(it)
        })
    }
    /**
     * 0 while provinces are shown; it rises by one each time a non-empty child list replaces the
     * current one, so 1 to 3 map to subText0 to subText2.
     */
    private var level = 0

    companion object {
        fun newInstance(): SelectLocationDialogFragment {
            val args = Bundle()
            val fragment = SelectLocationDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun onAddressClick(c: AddressItem) {
        // A province choice also becomes the city, so a province with no children still leaves a
        // city saved.
        if (level == 0) {
            saveString("weather_province", c.name)
            saveString("weather_city", c.name)
            binding.provinceText.setText(c.name)
        } else {
            saveString("weather_city", c.name)
            when (level) {
                1 -> {
                    binding.subText0.setText(c.name)
                }
                2 -> {
                    binding.subText1.setText(c.name)
                }
                3 -> {
                    binding.subText2.setText(c.name)
                }
            }
        }
        saveString("weather_adcode", c.adcode)
        // If the child list is empty, `level` and the list stay as they are, so the last tapped
        // item remains the final choice; a null result (failed lookup) also leaves everything
        // unchanged.
        GlobalScope.launch(Dispatchers.Main) {
            val districts = getSubDistricts(c.name) ?: return@launch
            // The fragment may have been detached while the lookup ran; updating the adapter then
            // is skipped.
            if (context == null) return@launch
            if (districts.isNotEmpty()) {
                adapter.setItems(districts.sortedWith(compareBy { Pinyin.convert(it.name, "") }))
                level++
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener {
            // The callback fires only if some adcode has ever been saved, which may come from an
            // earlier session, not just this one.
            if (readString("weather_adcode", null) != null) {
                callback.onLocationSelected()
            }
            dismissAllowingStateLoss()
        }
        binding.recyclerList.adapter = adapter
        binding.recyclerList.layoutManager = createLayoutManager(requireContext())
        adapter.setItems(loadProvinces())
        binding.provinceText.setOnClickListener {
            adapter.setItems(loadProvinces())
            binding.subText0.text = null
            binding.subText1.text = null
            binding.subText2.text = null
            // Resetting to provinces starts the depth count over so the next tap is treated as a
            // province again.
            level = 0
        }
        // Back press and outside taps cannot close the sheet; only the toolbar button does.
        isCancelable = false
    }

    /**
     * Runs on the IO dispatcher. A cache miss fetches by name, caches the first matching
     * district's subtree and then reads the cache again, so it can still return null when that
     * district's name differs from `c` or it has no children.
     */
    private suspend fun getSubDistricts(c: String): List<AddressItem>? = withContext(Dispatchers.IO) {
        if (districtCache.containsKey(c)) {
            // 缓存中已经包括，直接返回
            districtCache[c]
        } else {
            val result = ApiClient().fetchDistrict(c) ?: return@withContext null
            val district = result.districts?.firstOrNull() ?: return@withContext null
            cacheDistricts(district)
            districtCache[c]
        }
    }

    /**
     * Stores each district's children under its name and recurses, so a fetch for a province that
     * returns cities and counties fills both levels and later taps need no further request.
     */
    private fun cacheDistricts(district: DistrictSearchResult.District) {
        val districts = district.districts ?: return
        districtCache[district.name] = districts.map {
            AddressItem(it.name, it.adcode)
        }
        districts.forEach { cacheDistricts(it) }
    }

    private fun loadProvinces(): List<AddressItem> {
        // The application is initialised before the provinces are read; a context whose
        // application is not WidgetXApplication skips that step.
        val app = requireContext().applicationContext as? WidgetXApplication
        app?.initOnce()
        return districtCache[""]?.sortedWith(compareBy { Pinyin.convert(it.name, "") }) ?: emptyList()
    }

    private val callback: Callback
        get() = if (parentFragment is Callback) {
            parentFragment as Callback
        } else {
            throw RuntimeException()
        }

    interface Callback {
        fun onLocationSelected()
    }

    override fun getLayoutId() = R.layout.dialog_fragment_select_location

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun createProvinces(): List<AddressItem> {
        return listOf(
            AddressItem("河北省", "130000"),
            AddressItem("山西省", "140000"),
            AddressItem("辽宁省", "210000"),
            AddressItem("吉林省", "220000"),
            AddressItem("黑龙江省", "230000"),
            AddressItem("江苏省", "320000"),
            AddressItem("浙江省", "330000"),
            AddressItem("安徽省", "340000"),
            AddressItem("福建省", "350000"),
            AddressItem("江西省", "360000"),
            AddressItem("山东省", "370000"),
            AddressItem("河南省", "410000"),
            AddressItem("湖北省", "420000"),
            AddressItem("湖南省", "430000"),
            AddressItem("广东省", "440000"),
            AddressItem("海南省", "460000"),
            AddressItem("四川省", "510000"),
            AddressItem("贵州省", "520000"),
            AddressItem("云南省", "530000"),
            AddressItem("陕西省", "610000"),
            AddressItem("甘肃省", "620000"),
            AddressItem("青海省", "630000"),
            AddressItem("台湾省", "710000"),
            AddressItem("内蒙古自治区", "150000"),
            AddressItem("广西壮族自治区", "450000"),
            AddressItem("西藏自治区", "540000"),
            AddressItem("宁夏回族自治区", "640000"),
            AddressItem("新疆维吾尔自治区", "650000"),
            AddressItem("北京市", "110000"),
            AddressItem("天津市", "120000"),
            AddressItem("上海市", "310000"),
            AddressItem("重庆市", "500000"),
            AddressItem("香港特别行政区", "810000"),
            AddressItem("澳门特别行政区", "820000"),
        )
    }

}

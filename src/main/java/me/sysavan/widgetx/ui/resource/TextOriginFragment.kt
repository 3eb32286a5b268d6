/*
 * Edits, creates or deletes one text origin and previews a cached text from it. onPreInit must run
 * first, because the lateinit textOrigin it sets is read by onInit, onPostInit and both save
 * paths. onInit fills the form and wires the toolbar, confirm button, website link and delete
 * dialog. onPostInit loads a cached page in the background for the preview. validateAndSave copies
 * the form into that same textOrigin, stores it through TextOriginDao and finishes the host
 * activity with RESULT_OK.
 */
package me.sysavan.widgetx.ui.resource

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import android.webkit.URLUtil
import android.widget.EditText
import androidx.core.view.isInvisible
import app.api.ResourceException
import app.widget.data.TextOriginDao
import me.sysavan.base.common.create
import app.util.AsyncLoader
import me.sysavan.base.BaseFragment
import me.sysavan.base.common.CommonDialogFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentTextOriginBinding
import app.model2.TextOrigin
import com.google.gson.JsonParseException
import app.action.DateFormatter
import app.action.TextOriginLoader
import app.action.button
import app.action.isTrue
import app.action.logError
import app.util.setGone
import app.util.setVisible

class TextOriginFragment : BaseFragment<TextOriginActivity, FragmentTextOriginBinding>() {

    /**
     * Reading this before onPreInit assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var textOrigin: TextOrigin

    override fun getLayoutId(): Int = R.layout.fragment_text_origin

    companion object Holder {
        /**
         * newInstance(textOrigin) stores the parcelable under this key, and onPreInit reads it
         * back from the same key.
         */
        const val KEY_TEXT_ORIGIN = "text_origin"

        @JvmStatic
        fun newInstance(): TextOriginFragment {
            return TextOriginFragment()
        }

        @JvmStatic
        fun newInstance(textOrigin: TextOrigin): TextOriginFragment {
            return TextOriginFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_TEXT_ORIGIN, textOrigin)
                }
            }
        }
    }

    override fun onPreInit(savedInstanceState: Bundle?) {
        // A missing argument yields an empty origin rather than null, so later code can use
        // textOrigin without null checks.
        textOrigin = getArgument<TextOrigin>(KEY_TEXT_ORIGIN) ?: TextOrigin()
    }

    override fun onInit(savedInstanceState: Bundle?) {
        // A null id marks an origin that has not been saved yet, and that choice picks between the
        // add title and the plain title.
        binding.toolbar.setTitle(button(textOrigin.id == null, R.string.add_text_origin, R.string.text_origin))
        binding.toolbar.setNavigationOnClickListener {
            hostActivity.finish()
        }

        binding.ibConfirm.setOnClickListener {
            validateAndSave()
        }

        // Only a stored origin prefills these four fields; a new one leaves them empty.
        if (textOrigin.id != null) {
            binding.tietTitle.setText(textOrigin.title)
            binding.tietUrl.setText(textOrigin.url)
            binding.tietContent.setText(textOrigin.content)
            binding.tietAuthor.setText(textOrigin.author)
        }

        val website = textOrigin.website
        // A null or blank website hides the link entirely.
        if (website == null || website.isBlank()) {
            setGone(binding.tvWebsite)
        } else {
            setVisible(binding.tvWebsite)
            val ssb = SpannableStringBuilder(getString(R.string.text_origin_website_message, website))
            // The span covers the first place the website text occurs in the formatted message.
            // For example, in "See abc" with website "abc", start is 4 and end is 7.
            val start = ssb.indexOf(website)
            val end = start + website.length
            ssb.setSpan(ForegroundColorSpan(Color.BLUE), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvWebsite.text = ssb
            binding.tvWebsite.setOnClickListener {
                openWebsite(website)
            }
        }

        // The interval is filled even for a new origin, showing whatever default the new
        // TextOrigin carries.
        binding.tietInterval.setText(textOrigin.interval.toString())


        // The delete button appears only for an origin that already has an id.
        if (textOrigin.id != null) {
            setVisible(binding.btnDelete)
            binding.btnDelete.setOnClickListener {
                val dialogFragment = CommonDialogFragment.create()
                dialogFragment.message = getString(R.string.delete_text_origin_message)
                dialogFragment.positiveText = getString(R.string.confirm)
                dialogFragment.negativeText = getString(R.string.cancel)

                // The delete confirmation removes the origin and its cached texts.
                dialogFragment.positiveListener = DialogInterface.OnClickListener { _, _ ->
                    saveTextOrigin()
                }
                dialogFragment.show(hostActivity.supportFragmentManager, null)
            }
        }
    }


    /**
     * A null url is ignored. If the view intent cannot be started, the exception is logged instead
     * of crashing.
     */
    fun openWebsite(url: String?) {
        if (url == null) return
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            logError(this, e.message, e)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onPostInit(savedInstanceState: Bundle?) {
        AsyncLoader(requireContext()) {
            val locatorId = textOrigin.id
            if (locatorId == null) {
                null
            } else {
                val dao = TextOriginDao()
                // Only the first cache page is considered, and it is dropped when its used flag is
                // true.
                val cache = dao.getCachePage(locatorId).firstOrNull().takeIf { !it?.used.isTrue() }
                // Reload unless an unused cache entry from the last day exists
                val available = cache != null
                        && !cache.used.isTrue()
                        && (cache.createTime ?: 0L) >= System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS
                // The entry must be fresh: DAY_IN_MILLIS is 86,400,000, so an unused page created
                // 10 hours ago is reused and one created 25 hours ago triggers a load. A null
                // createTime counts as 0, so such a page always loads again.
                if (!available) {
                    TextOriginLoader.loadIfDue(dao, textOrigin)
                }
                // Unless a fresh unused cache page was found, re-reads the first cache page, which
                // may hold what TextOriginLoader.loadIfDue just stored or a page already marked used.
                if (available) cache else dao.getCachePage(locatorId).firstOrNull()
            }
        }.onSuccess { cache ->
            if (context == null) {
                // The fragment may already be detached when the result arrives, so the views are
                // left alone.
                return@onSuccess
            }
            binding.textTitle.text = cache.content
            // When the page has no author, the formatted creation time is shown in its place.
            val author = cache.author ?: DateFormatter.format(cache.createTime)
            binding.textAuthor.text = "— $author"
            // isInvisible hides a blank author but keeps its space in the layout.
            binding.textAuthor.isInvisible = author.isNullOrBlank()
            setVisible(binding.btnAllText)
            binding.btnAllText.setOnClickListener {
                AllTextFragment.newInstance(textOrigin)
                    .show(childFragmentManager, null)
            }
        }.onFailure { e ->
            if (context == null) {
                return@onFailure
            }
            // Errors other than ResourceException and JsonParseException are dropped without any
            // message.
            when (e) {
                is ResourceException -> {
                    showToast(getString(R.string.load_text_error, e.url, e.message))
                }

                is JsonParseException -> {
                    showToast(getString(R.string.parse_text_error, e.message))
                }
            }
        }
    }

    fun validateAndSave() {
        // The checks run in order, so only the first empty field gets an error and the return
        // stops the save.
        when {
            binding.tietTitle.text.isNullOrEmpty() -> {
                showFieldError(binding.tietTitle, getString(R.string.name_cannt_be_empty))
                return
            }

            binding.tietUrl.text.isNullOrEmpty() -> {
                showFieldError(binding.tietUrl, getString(R.string.url_cannt_be_empty))
                return
            }

            binding.tietContent.text.isNullOrEmpty() -> {
                showFieldError(binding.tietContent, getString(R.string.content_field_cannt_be_empty))
                return
            }
        }

        textOrigin.title = binding.tietTitle.text.toString().trim()
        val url = binding.tietUrl.text.toString().trim()
        textOrigin.url = if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) url else "https://$url"
        textOrigin.setRule(
            binding.tietContent.text.toString().trim(),
            binding.tietAuthor.text.toString().trim()
        )
        // Every save sets version back to 1.
        textOrigin.version = 1
        // Empty or non-numeric interval text becomes 0.
        textOrigin.interval = binding.tietInterval.text.toString().toIntOrNull() ?: 0
        textOrigin.modifyTime = System.currentTimeMillis()
        // createTime is set only on the first save, while modifyTime changes on every save.
        if (textOrigin.id == null) {
            textOrigin.createTime = System.currentTimeMillis()
        }

        // The progress indicator is dismissed on success and on failure; on failure the message
        // is shown as well.
        showProgress(getString(R.string.progressing))
        AsyncLoader(hostActivity) {
            TextOriginDao().saveTextOrigin(textOrigin)
        }.onSuccess {
            dismissProgress()
            // The result tells the launching activity that stored data changed.
            hostActivity.setResult(Activity.RESULT_OK)
            hostActivity.finish()
        }.onFailure { e ->
            dismissProgress()
            showToast(e.message ?: getString(R.string.unknown_error))
        }
    }

    fun showFieldError(editText: EditText, error: String) {
        editText.error = error
        // The error is cleared again after 2000 ms.
        editText.postDelayed({ editText.error = null }, 2000)
    }

    fun saveTextOrigin() {
        // If the fragment is detached, it returns before anything is deleted.
        val context = context ?: return
        AsyncLoader(context) {
            // The body calls deleteTextOrigin, not a save; on success the host finishes with
            // RESULT_OK.
            TextOriginDao().deleteTextOrigin(textOrigin)
        }.onSuccess {
            hostActivity.setResult(Activity.RESULT_OK)
            hostActivity.finish()
        }.onFailure {
            // A null message becomes the text "null" through toString.
            showToast(it.message.toString())
        }
    }
}

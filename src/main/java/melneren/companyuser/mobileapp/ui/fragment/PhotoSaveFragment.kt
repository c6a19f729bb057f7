/*
 * Runs the screen where the photos picked in the shared PhotoViewModel get a type and a
 * description before they are saved. The photoUris flow drives the pager adapter and the tab
 * indicator listeners. A selected or reselected tab is passed to viewModel.interactWith. Each
 * value of photoInteractionUri rebinds the radio group, the description field and the delete
 * button to that uri. The allChecked flow gates the save button, and saving navigates back through
 * a callback. The view model's photo data map is cleared when the fragment is destroyed.
 */
package melneren.companyuser.mobileapp.ui.fragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import melneren.companyuser.mobileapp.BaseCoroutine
import melneren.companyuser.mobileapp.ProjectColor
import melneren.companyuser.mobileapp.R
import melneren.companyuser.mobileapp.custom.NeverShowAgainSnackbar
import melneren.companyuser.mobileapp.databinding.FragmentPhotoSaveBinding
import melneren.companyuser.mobileapp.`object`.OrderPhoto
import melneren.companyuser.mobileapp.ui.PhotoActivity
import melneren.companyuser.mobileapp.ui.adapter.PhotoSavePagerAdapter
import melneren.companyuser.mobileapp.ui.base.BaseFragment
import melneren.companyuser.viewmodel.PhotoViewModel

class PhotoSaveFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so every use in this class must come after the view exists.
     */
    internal lateinit var binding: FragmentPhotoSaveBinding

    private val viewModel: PhotoViewModel by activityViewModels()

    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var textWatcher: TextWatcher? = null

    /**
     * Ensures the warning snackbar is shown at most once per fragment instance, the first time
     * more than one uri arrives.
     */
    internal var isSnackbarShownOnce = false
    /**
     * The preference is read only on first access. When "photoSnackbarNeverShow" is true this is
     * null, so every later snackbar?. call does nothing. It needs binding.rootLayout, so it must
     * not be touched before the view is created.
     */
    private val snackbar: NeverShowAgainSnackbar? by lazy {
        val isNeverShow = requireContext().getSharedPreferences("PrefData", Context.MODE_PRIVATE)
            .getBoolean("photoSnackbarNeverShow", false)

        if (isNeverShow.not())
            NeverShowAgainSnackbar.make(
                binding.rootLayout,
                getString(R.string.unselected_type_warning),
                "photoSnackbarNeverShow"
            )
        else null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_photo_save, container, false)
        return binding.root
    }

    internal fun goToListFragment() {
        findNavController().navigateUp()
    }

    /**
     * The view model is scoped to the activity and outlives this fragment, so clearing its map
     * here keeps old types and descriptions out of the next instance.
     */
    override fun onDestroy() {
        viewModel.clearPhotoDataMap()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        initToolbarSub()
        initPhotoViewPager()

        viewLifecycleOwner.lifecycleScope.launch(BaseCoroutine.ui) {
            viewModel.allChecked.collect {

                // Once all photos are checked the "unselected type" warning no longer applies, so
                // a visible snackbar is dismissed. The button state mirrors each emitted value.
                if (it) snackbar?.let { snackbar ->
                    if (snackbar.isShowing) snackbar.dismiss()
                }

                binding.btnSave.isEnabled = it
            }
        }

        binding.btnSave.setOnClickListener {
            // Navigation happens only when the view model invokes this callback, not right after
            // the call returns.
            viewModel.saveImages(requireContext()) {
                goToListFragment()
            }
        }

    }

    private fun initToolbarSub() {
        (requireActivity() as PhotoActivity).apply activity@{
            this.setSupportActionBar(binding.toolbar.toolbar)
            supportActionBar?.apply {
                setDisplayUseLogoEnabled(false)
                setDisplayShowTitleEnabled(false)
                setDisplayShowHomeEnabled(false)
                setDisplayHomeAsUpEnabled(false)

                with(binding.toolbar) {
                    toolbarTitle.text = "사진 저장"
                    toolbarBtnBack.setOnClickListener { goToListFragment() }
                    ProjectColor.setButtonTint(
                        this@activity,
                        binding.toolbar.viewBtnBack,
                        appCore.appDoc.mSkin
                    )
                }
            }
        }


    }

    private fun initPhotoViewPager() {

        val photoSavePagerAdapter = PhotoSavePagerAdapter(viewModel)

        binding.vpImages.adapter = photoSavePagerAdapter

        viewLifecycleOwner.lifecycleScope.launch(BaseCoroutine.ui) {
            // Attached before collecting because collect suspends for the life of the view, so
            // code after it would not run. Tabs are made non-clickable, so the page changes only
            // by swiping.
            TabLayoutMediator(binding.indicatorTab, binding.vpImages) { tab, position ->
                tab.setCustomView(R.layout.photo_indicator)
                tab.view.isClickable = false
            }.attach()
            viewModel.photoUris.collect {
                // An empty list means there is nothing left to edit, so the screen leaves instead
                // of showing an empty pager.
                if (it.isEmpty()) {
                    goToListFragment()
                    return@collect
                }
                try {
                    // For example, a first emission of 3 uris shows the snackbar once, and a later
                    // emission of 2 does not show it again.
                    if (it.size > 1 && !isSnackbarShownOnce) {
                        isSnackbarShownOnce = true
                        snackbar?.show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The listener captures this emission's list. Old listeners are removed first so
                // stale lists never fire too. The position checks skip tabs beyond the current
                // list size.
                binding.indicatorTab.clearOnTabSelectedListeners()
                binding.indicatorTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabReselected(tab: TabLayout.Tab) {
                        if (tab.position < it.size) viewModel.interactWith(it[tab.position])
                    }

                    override fun onTabSelected(tab: TabLayout.Tab) {
                        if (tab.position < it.size) viewModel.interactWith(it[tab.position])
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {}
                })
                photoSavePagerAdapter.submitList(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch(BaseCoroutine.ui) {
            viewModel.photoInteractionUri.collect {
                setDataInputInteractionWith(it)
            }
        }

    }

    internal fun setDataInputInteractionWith(uri: Uri) {

        // Listeners are detached before the widgets are filled, so the programmatic check and
        // setText below do not write back into the view model under the previous uri.
        textWatcher?.let { binding.etDescription.removeTextChangedListener(it) }
        binding.rgPhotoType.setOnCheckedChangeListener(null)

        viewModel.photoDataMap[uri]?.let {
            val (type, description) = it
            val resId = when (type) {
                OrderPhoto.Type.ORDER_DONE -> R.id.rbTypeOrderDone
                OrderPhoto.Type.OVERLOAD -> R.id.rbTypeOverload
                OrderPhoto.Type.ETC -> R.id.rbTypeEtc
                // RadioGroup.check(-1) clears the selection, so an ERROR type shows no checked
                // button.
                OrderPhoto.Type.ERROR -> -1
            }
            binding.rgPhotoType.check(resId)
            binding.etDescription.setText(description)
        }

        binding.rgPhotoType.setOnCheckedChangeListener { _, resId ->
            val photoType = when (resId) {
                R.id.rbTypeOrderDone -> OrderPhoto.Type.ORDER_DONE
                R.id.rbTypeOverload -> OrderPhoto.Type.OVERLOAD
                R.id.rbTypeEtc -> OrderPhoto.Type.ETC
                else -> return@setOnCheckedChangeListener
            }
            viewModel.setPhotoType(uri, photoType)
        }

        textWatcher = object : TextWatcher {

            override fun afterTextChanged(editable: Editable?) {
                // Runs after every edit and stores the full current text for this uri. It passes
                // null if the editable is null.
                viewModel.setPhotoDescription(uri, editable?.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) = Unit

        }.also { binding.etDescription.addTextChangedListener(it) }

        binding.btnDelete.setOnClickListener {
            viewModel.showDeleteUnsavedPhotoDialog(uri)
        }

    }


}

/*
 * Shows the order's photos in a ViewPager2 with a non-clickable indicator tab for each page. It
 * shares the activity-scoped PhotoViewModel. Two collectors run on the view lifecycle: one feeds
 * orderImages into the pager adapter, and the other refreshes the type label, the description and
 * the delete action from currentPhotoViewerData. Each selected page is reported back through
 * interactWith.
 */
package melneren.companyuser.mobileapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import melneren.companyuser.mobileapp.BaseCoroutine
import melneren.companyuser.mobileapp.ProjectColor
import melneren.companyuser.mobileapp.R
import melneren.companyuser.mobileapp.databinding.FragmentPhotoViewerBinding
import melneren.companyuser.mobileapp.`object`.OrderPhoto
import melneren.companyuser.mobileapp.ui.adapter.PhotoViewerPagerAdapter
import melneren.companyuser.mobileapp.ui.base.BaseFragment
import melneren.companyuser.viewmodel.PhotoViewModel

/**
 * Pages through the order's saved photos, starting at the "position" argument of actionListToViewer.
 */
class PhotoViewerFragment : BaseFragment() {

    /**
     * Because the view model is scoped to the activity, this fragment sees the same images and the
     * same ownership flag as the screen that opened it.
     */
    internal val viewModel: PhotoViewModel by activityViewModels()
    lateinit var binding: FragmentPhotoViewerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_photo_viewer, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.toolbar) {
            toolbarTitle.text = "사진 보기"
            toolbarBtnBack.setOnClickListener { findNavController().navigateUp() }
            ProjectColor.setButtonTint(requireActivity(), viewBtnBack, viewModel.appCore.appDoc.mSkin)
        }

        val adapter = PhotoViewerPagerAdapter(viewModel)
        binding.vpImages.adapter = adapter
        // TabLayoutMediator adds one tab per adapter item. The tabs are not clickable, so pages
        // change only by swiping.
        TabLayoutMediator(binding.indicatorTab, binding.vpImages) { tab, _ ->
            tab.setCustomView(R.layout.photo_indicator)
            tab.view.isClickable = false
        }.attach()
        binding.vpImages.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The index is checked against the list because a page can be selected after a
                // deletion has shortened the list.
                if (position < adapter.currentList.size) viewModel.interactWith(adapter.currentList[position])
            }
        })
        // The delete button shows only for the user's own order, and this is set once per view.
        binding.btnDelete.isVisible = viewModel.isOwnOrder

        // The value is 0 when there are no arguments; getInt also returns 0 for a missing key.
        var startPosition = arguments?.getInt("position") ?: 0
        viewLifecycleOwner.lifecycleScope.launch(BaseCoroutine.ui) {
            viewModel.orderImages.collect {
                // 사진이 모두 지워지면 목록으로 돌아간다.
                if (it.isEmpty()) {
                    findNavController().navigateUp()
                    // This only skips the current emission. Navigation has already been requested,
                    // and the collector ends with the view lifecycle.
                    return@collect
                }
                // The callback runs after the diff is applied, so the target page exists. With
                // position 3 and a first list of 5, the pager jumps to page 3; startPosition then
                // drops to 0, so lists sent later, after a delete, do not jump back.
                adapter.submitList(it) {
                    if (startPosition > 0) binding.vpImages.setCurrentItem(startPosition, false)
                    startPosition = 0
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch(BaseCoroutine.ui) {
            viewModel.currentPhotoViewerData.collect { photo ->
                binding.tvPhotoType.text = OrderPhoto.Type.typeCodeOf(photo.imageType).typeString
                binding.tvDescription.text = photo.description
                // The listener is rebound on every emission, so delete acts on the photo most
                // recently reported.
                binding.btnDelete.setOnClickListener { viewModel.showDeleteSavedPhotoDialog(photo) }
            }
        }
    }
}

/*
 * Shows the host activity's order photos in a vertical RecyclerView and keeps a count out of five
 * in the toolbar. onCreateView must inflate the binding first, because onViewCreated then uses it
 * to set up the toolbar and the list. A coroutine collects viewModel.orderImages and sends each
 * emission to the adapter, which shares the same view model.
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
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import melneren.companyuser.mobileapp.BaseCoroutine
import melneren.companyuser.mobileapp.ProjectColor
import melneren.companyuser.mobileapp.R
import melneren.companyuser.mobileapp.addVerticalItemDecoration
import melneren.companyuser.mobileapp.databinding.FragmentPhotoListBinding
import melneren.companyuser.mobileapp.`object`.OrderPhoto
import melneren.companyuser.mobileapp.ui.PhotoActivity
import melneren.companyuser.mobileapp.ui.adapter.PhotoListAdapter
import melneren.companyuser.mobileapp.ui.base.BaseFragment
import melneren.companyuser.viewmodel.PhotoViewModel

class PhotoListFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so every fragment of that activity gets the same PhotoViewModel
     * instance.
     */
    internal val viewModel: PhotoViewModel by activityViewModels()
    lateinit var binding : FragmentPhotoListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_photo_list, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initToolbarSub()

        val adapter = PhotoListAdapter(viewModel)
        binding.rvPhotoList.also {


            it.adapter = adapter
            it.addVerticalItemDecoration(10)
            it.layoutManager = LinearLayoutManager(it.context)
        }

        // Tied to the view lifecycle, so collection stops when the view is destroyed and never
        // writes to a binding that is no longer shown.
        viewLifecycleOwner.lifecycleScope.launch(BaseCoroutine.ui) {
            viewModel.orderImages.collect { submitList ->
                binding.toolbar.toolbarPhotoLimit.text = "${submitList.size}/5"
                // Leading empty item while the own order still has room for photos
                val list = if (submitList.size < 5 && viewModel.isOwnOrder) {
                    // Copies the list before adding, so the emitted list stays unchanged. Example:
                    // 3 photos on the own order gives 4 items with the empty one at index 0 and a
                    // label of "3/5". At 5 photos, nothing is added.
                    submitList.toMutableList().apply { add(0, OrderPhoto.empty()) }
                } else {
                    submitList
                }
                adapter.submitList(list)
            }
        }
    }

    private fun initToolbarSub() {
        // Throws if the fragment is not attached, or if its host is not a PhotoActivity.
        val activity = requireActivity() as PhotoActivity
        activity.setSupportActionBar(binding.toolbar.toolbar)
        // Every step in this block, including the back listener and showing the count, is skipped
        // when there is no support action bar.
        activity.supportActionBar?.let{
            it.setDisplayUseLogoEnabled(false)
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayShowHomeEnabled(false)
            it.setDisplayHomeAsUpEnabled(false)

            binding.toolbar.toolbarTitle.setText("사진 목록")
            binding.toolbar.toolbarBtnBack.setOnClickListener {
                // Closes the whole activity, not just this fragment.
                requireActivity().finish()
            }

            ProjectColor.setButtonTint(activity, binding.toolbar.viewBtnBack, activity.appCore.appDoc.mSkin)

            binding.toolbar.toolbarPhotoLimit.isVisible = true
        }
    }


}

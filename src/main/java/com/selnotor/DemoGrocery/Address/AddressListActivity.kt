/*
 * Shows the user's saved delivery addresses, lets them pick one or add a new one, and returns the
 * chosen address to the caller. The addresses live in addressesList, which is loaded from
 * SharedPreferences as Gson JSON in onCreate and written back in full after every selection change
 * or addition. The adapter only ever receives copies of that list, while the selection flags are
 * set on the shared Address objects and re-synced from the adapter's selection on confirm.
 * Confirming puts the chosen Address into the result Intent under EXTRA_SELECTED_ADDRESS with
 * RESULT_OK, while the back button and system back finish without setting a result.
 */
package com.selnotor.DemoGrocery.Address

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selnotor.Utils.BaseActivity
import com.selnotor.databinding.ActivityAddressListBinding
import com.selnotor.databinding.BottomSheetAddAddressBinding

class AddressListActivity : BaseActivity() {

    private lateinit var binding: ActivityAddressListBinding
    private lateinit var addressAdapter: AddressAdapter
    private lateinit var sharedPreferences: SharedPreferences
    private val gson = Gson()
    /**
     * Each save serializes this whole list, so a change made anywhere else never reaches storage.
     */
    private val addressesList = ArrayList<Address>()

    companion object {
        private const val PREFS_NAME = "GroceryAppPrefs"
        private const val KEY_SAVED_ADDRESSES = "saved_addresses"
        // Public key that callers such as the cart screen use to read the chosen Address from the
        // result Intent.
        const val EXTRA_SELECTED_ADDRESS = "selected_address"
    }

    // Default static address
    private val defaultStaticAddresses = arrayListOf(
        Address(
            id = 1,
            title = "Office",
            fullName = "Alex Morgan",
            phone = "+91 90000 00000",
            fullAddress = "1st Floor, Sample Building, Demo Road, Example Park",
            cityStatePin = "Sample City, Demo State - 000000",
            isDefault = true,
            isSelected = true
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddressListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sharedPreferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        // Loading must come before setupRecyclerView, which hands the adapter a copy of
        // addressesList taken at that moment.
        loadAddressesFromStorage()
        setupRecyclerView()
        setupListeners()
        setupBackNavigation()
    }

    /**
     * Falls back to the default address when nothing is stored, the stored string is empty, or it
     * parses to null or an empty list. In those cases it writes the default straight back so later
     * loads find it.
     */
    private fun loadAddressesFromStorage() {
        val savedJson = sharedPreferences.getString(KEY_SAVED_ADDRESSES, null)
        addressesList.clear()

        if (!savedJson.isNullOrEmpty()) {
            // The TypeToken keeps the generic ArrayList<Address> type, so Gson builds Address
            // objects rather than untyped maps.
            val type = object : TypeToken<ArrayList<Address>>() {}.type
            val savedAddresses: ArrayList<Address>? = gson.fromJson(savedJson, type)
            if (savedAddresses != null && savedAddresses.isNotEmpty()) {
                addressesList.addAll(savedAddresses)
            } else {
                addressesList.addAll(defaultStaticAddresses)
                saveAddressesToStorage()
            }
        } else {
            addressesList.addAll(defaultStaticAddresses)
            saveAddressesToStorage()
        }
    }

    private fun saveAddressesToStorage() {
        val json = gson.toJson(addressesList)
        // apply() writes asynchronously, and the in-memory list is already updated, so the screen
        // does not wait on the disk write.
        sharedPreferences.edit().putString(KEY_SAVED_ADDRESSES, json).apply()
    }

    private fun setupRecyclerView() {
        binding.recyclerAddresses.layoutManager = LinearLayoutManager(this)
        // The click callback marks only the address whose id matches as selected and saves the
        // list. It does not resubmit the list, so any change on screen is left to the adapter
        // itself.
        addressAdapter = AddressAdapter { selectedAddress ->
            // Update selection state
            for (addr in addressesList) {
                addr.isSelected = (addr.id == selectedAddress.id)
            }
            saveAddressesToStorage()
        }
        binding.recyclerAddresses.adapter = addressAdapter
        // A new ArrayList is passed, so the adapter holds its own list object, but its elements
        // are the same Address references as in addressesList.
        addressAdapter.submitList(ArrayList(addressesList))
    }

    private fun setupListeners() {
        binding.btnBack.setOnClickListener {
            finish()
        }

        binding.cardAddAddress.setOnClickListener {
            showAddAddressBottomSheet()
        }

        binding.btnConfirmAddress.setOnClickListener {
            // The adapter's selection wins here, and the loop copies it onto addressesList so the
            // stored state matches what is returned.
            val currentSelected = addressAdapter.getSelectedAddress()
            if (currentSelected != null) {
                // Ensure selection state is fully updated in our list
                for (addr in addressesList) {
                    addr.isSelected = (addr.id == currentSelected.id)
                }
                saveAddressesToStorage()

                val resultIntent = Intent()
                resultIntent.putExtra(EXTRA_SELECTED_ADDRESS, currentSelected)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            } else {
                showSnackBarRed("Please select an address")
            }
        }
    }

    private fun showAddAddressBottomSheet() {
        val bottomSheetDialog = BottomSheetDialog(this)
        val bottomSheetBinding = BottomSheetAddAddressBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(bottomSheetBinding.root)

        bottomSheetBinding.imgClose.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        bottomSheetBinding.btnSaveAddress.setOnClickListener {
            val tag = bottomSheetBinding.etTag.text.toString().trim()
            val name = bottomSheetBinding.etFullName.text.toString().trim()
            val phone = bottomSheetBinding.etPhone.text.toString().trim()
            val address = bottomSheetBinding.etFullAddress.text.toString().trim()
            val cityPin = bottomSheetBinding.etCityPin.text.toString().trim()

            // Every field is required after trimming, so a field of only spaces counts as empty
            // and the sheet stays open.
            if (tag.isEmpty() || name.isEmpty() || phone.isEmpty() || address.isEmpty() || cityPin.isEmpty()) {
                showSnackBarRed("Please fill in all address details")
                return@setOnClickListener
            }

            // Deselect others
            for (item in addressesList) {
                item.isSelected = false
            }

            // The id comes from the last five digits of the clock, giving 0 to 99999; for example,
            // 1234567890 ms yields 67890.
            val newAddress = Address(
                id = (System.currentTimeMillis() % 100000).toInt(),
                title = tag,
                fullName = name,
                phone = phone,
                fullAddress = address,
                cityStatePin = cityPin,
                isDefault = false,
                isSelected = true
            )

            // The new address goes to the top as the only selected entry. The list is saved before
            // a fresh copy is resubmitted to the adapter.
            addressesList.add(0, newAddress)
            saveAddressesToStorage()
            addressAdapter.submitList(ArrayList(addressesList))

            bottomSheetDialog.dismiss()
            showSnackBarGreen("Address saved locally!")
        }

        bottomSheetDialog.show()
    }

    private fun setupBackNavigation() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }
}

/*
 * Lets the user pick a network interface type from the flow's items in a two-column grid, then
 * navigates by the chosen item's event name. Only flow items whose getNameOrType equals the
 * wf_eth_suffix string are offered. The adapter and layout manager are made in onCreate and
 * attached to the list in each onViewCreated.
 */
package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.quadenex.videocomfort.R;

public class ChooseNetworkInterfaceFragment extends WizardFragment implements ChoiceAdapter.ItemListener {

	private RecyclerView interfaceList;
	private ChoiceAdapter adapter;
	private GridLayoutManager layoutManager;

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		bindClickListener(view.findViewById(R.id.back_button));

		interfaceList = view.findViewById(R.id.interface_list);
		interfaceList.setItemAnimator(null);
		interfaceList.setLayoutManager(layoutManager);
		interfaceList.setAdapter(adapter);
	}

	@Override
	public void onItemSelected(WizardItem item) {
		// Items with a null event are ignored, so selecting them does nothing.
		String type = item.getEvent();
		if (type != null) {
			navigateByName(type);
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.acc_choose_network_interface, container, false);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing the adapter and layout manager lets them be reused by the next view created for
		// this same fragment instance.
		interfaceList.setAdapter(null);
		interfaceList.setLayoutManager(null);
		interfaceList = null;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String ethernetNamePrefix = getString(R.string.wf_eth_suffix);
		List<WizardItem> addCameraItems = new ArrayList<>();
		for (WizardItem wizardItem : flow.getContent()) {
			// This is an exact, case-sensitive match; if no item matches, the adapter gets an
			// empty list and the grid shows nothing.
			if (ethernetNamePrefix.equals(wizardItem.getNameOrType())) {
				addCameraItems.add(wizardItem);
			}
		}
		adapter = new ChoiceAdapter(addCameraItems);
		adapter.setItemListener(this);
		layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
	}

	@Override
	public String getScreenName() {
		return "wf-eth-choose-type";
	}
}

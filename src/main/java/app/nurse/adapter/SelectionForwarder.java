/*
 * Relays a choice made inside a ChoiceAdapter to the PneumoniaAdapter listener, adding the outer
 * row position; the hasOther flag is not passed on.
 */
package app.nurse.adapter;

class SelectionForwarder implements ChoiceAdapter.OnChoiceChangeListener {
	final PneumoniaAdapter adapter;
	final int position;

	SelectionForwarder(PneumoniaAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onChoiceChanged(int index, String option, boolean hasOther) {
		if (this.adapter.listener != null) {
			this.adapter.listener.onAnswerChanged(this.position, index, option);
		}
	}
}

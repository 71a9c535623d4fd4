package terminal.availability.adapter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import terminal.availability.TerminalAvailability;

/**
 * Maps a terminal's client access hours to and from their 14 encoded longs.
 */
public class ClientAccessAdapter extends XmlAdapter<long[], TerminalAvailability> {

  @Override
  public TerminalAvailability unmarshal(long[] value) {
    return TerminalAvailability.forLongs(value);
  }

  @Override
  public long[] marshal(TerminalAvailability availability) {
    return availability.getLongValue();
  }
}
